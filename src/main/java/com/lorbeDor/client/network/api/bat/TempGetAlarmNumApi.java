/*
 * Retrofit GET that returns a company's alarm count as an Integer wrapped in NetworklResult.
 */
package com.lorbeDor.client.network.api.bat;

import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * startTime and endTime are boxed Longs, so passing null leaves them out of the URL instead of
 * sending a zero.
 */
public interface TempGetAlarmNumApi {

    // 高温次数: alarms of the company between startTime and endTime (epoch seconds)
    @GET("/tempSys/alarm/num")
    Observable<NetworklResult<Integer>> tempGetAlarmNum(@Header("Authorization") String token,
                                                        @Query("companyId") String companyId,
                                                        @Query("startTime") Long startTime,
                                                        @Query("endTime") Long endTime);

}
