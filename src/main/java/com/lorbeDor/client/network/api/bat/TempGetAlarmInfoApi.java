package com.lorbeDor.client.network.api.bat;

import com.lorbeDor.client.network.bean.bat.DevAlarmInfoPo;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface TempGetAlarmInfoApi {

    // 高温记录: one page (from 0) of the alarms, newest first. Null name, startTime or endTime
    // (epoch seconds) are left out of the URL and do not filter.
    @GET("/tempSys/alarm/info")
    Observable<NetworklResult<List<DevAlarmInfoPo>>> tempGetAlarmInfo(@Header("Authorization") String token,
                                                                      @Query("companyId") String companyId,
                                                                      @Query("name") String name,
                                                                      @Query("startTime") Long startTime,
                                                                      @Query("endTime") Long endTime,
                                                                      @Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize);

}
