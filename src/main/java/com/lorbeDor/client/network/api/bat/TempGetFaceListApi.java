package com.lorbeDor.client.network.api.bat;

import com.lorbeDor.client.network.bean.bat.CountPo;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface TempGetFaceListApi {

    // 人脸记录: the count and one page (from 1) of the face records between startTime and endTime
    // (epoch seconds); a null name does not filter
    @GET("/tempSys/face/list")
    Observable<NetworklResult<CountPo>> tempGetFaceList(@Header("Authorization") String token,
                                                        @Query("companyId") String companyId,
                                                        @Query("name") String name,
                                                        @Query("pageNo") int pageNo,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("startTime") long startTime,
                                                        @Query("endTime") long endTime);

}
