/*
 * Describes two overloads of a GET on the same device record path, each returning a page of
 * DevRecord inside NetworklResult. They differ only in which query parameters they send: the short
 * form filters by orgId and type, and the long form adds userId and a startTime to endTime range.
 */
package com.lorbeDor.client.network.api.device;

import com.lorbeDor.client.network.bean.device.DevRecord;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface DeviceRecordListApi {

    /**
     * Because pageNo and pageSize are int, they are always in the query, while a null orgId or
     * type is omitted.
     */
    @GET("/devsys/record/list")
    Observable<NetworklResult<List<DevRecord>>> deviceRecordList(@Header("Authorization") String token,
                                                                 @Query("orgId") String orgId,
                                                                 @Query("type") String type,
                                                                 @Query("pageNo")int pageNo ,
                                                                 @Query("pageSize")int pageSize);


    /**
     * Java tells the overloads apart by parameter count and types, so callers pick this one by
     * passing userId and the two long times; the times go out as plain numbers, with no unit
     * conversion here.
     */
    @GET("/devsys/record/list")
    Observable<NetworklResult<List<DevRecord>>> deviceRecordList(@Header("Authorization") String token,
                                                                 @Query("orgId") String orgId,
                                                                 @Query("userId") String userId,
                                                                 @Query("type") String type,
                                                                 @Query("startTime")long startTime,
                                                                 @Query("endTime")long endTime,
                                                                 @Query("pageNo")int pageNo ,
                                                                 @Query("pageSize")int pageSize);


}
