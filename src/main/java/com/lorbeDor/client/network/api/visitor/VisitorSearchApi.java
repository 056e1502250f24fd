/*
 * Declares a GET that searches a company's visitor records by keyword, id, time range, type name
 * and agreement status, returning VisitorSearchResulet items.
 */
package com.lorbeDor.client.network.api.visitor;

import com.lorbeDor.client.network.bean.visitor.VisitorSearchResulet;
import com.lorbeDor.client.network.http.NetworklResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The client cannot ask for pages, since no pageNo or pageSize is sent. The two longs are always
 * sent, while Retrofit drops a null String from the query.
 */
public interface VisitorSearchApi {

    // 访客记录: empty Strings and 0 times do not filter
    @GET("/visitor/record/select")
    Observable<NetworklResult<List<VisitorSearchResulet>>> visitorSearch(@Header("Authorization") String token,
                                                                         @Query("companyId") String companyId,
                                                                         @Query("keyword") String keyword,
                                                                         @Query("id") String id,
                                                                         @Query("startTime") long startTime,
                                                                         @Query("endTime") long endTime,
                                                                         @Query("typeName") String typeName,
                                                                         @Query("agreeStatus") String agreeStatus);
}
