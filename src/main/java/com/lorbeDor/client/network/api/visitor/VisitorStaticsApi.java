/*
 * Declares a GET that fetches a company's hourly visit counts for one day as VisitorStaticsResulet
 * items.
 */
package com.lorbeDor.client.network.api.visitor;

import com.lorbeDor.client.network.bean.visitor.VisitorStaticsResulet;
import com.lorbeDor.client.network.http.NetworklResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The date is a formatted string, not an epoch time, so callers format the day before calling;
 * pageNo and pageSize are sent as with the other list calls.
 */
public interface VisitorStaticsApi {

    // 访客统计: the visits of one day (yyyy-MM-dd), counted per hour
    @GET("/visitor/statics")
    Observable<NetworklResult<List<VisitorStaticsResulet>>> getVisitorStatics(@Header("Authorization") String token,
                                                                             @Query("companyId") String companyId,
                                                                             @Query("date") String date,
                                                                             @Query("pageNo") int pageNo,
                                                                             @Query("pageSize") int pageSize);
}
