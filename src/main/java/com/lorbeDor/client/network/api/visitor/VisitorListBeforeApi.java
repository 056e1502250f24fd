/*
 * Declares a GET that pages through a company's ended visitor passes, returned as FcVisitor items.
 */
package com.lorbeDor.client.network.api.visitor;

import com.lorbeDor.client.network.bean.bat.FcVisitor;
import com.lorbeDor.client.network.http.NetworklResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * VisitorListAfterApi takes the same arguments and returns the passes that have not yet ended, in
 * the same FcVisitor form.
 */
public interface VisitorListBeforeApi {

    // 历史放行: the passes that have ended; pageNo counts from 0
    @GET("/visitor/pass/before")
    Observable<NetworklResult<List<FcVisitor>>> visitorListBefore(@Header("Authorization") String token,
                                                                 @Query("companyId") String companyId,
                                                                 @Query("pageNo") int pageNo,
                                                                 @Query("pageSize") int pageSize);
}
