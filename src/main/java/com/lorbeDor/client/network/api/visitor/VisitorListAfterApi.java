/*
 * Declares a GET that pages through a company's passes that have not yet ended, returned as
 * FcVisitor items.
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
 * VisitorListBeforeApi takes the same arguments and returns the ended passes in the same FcVisitor
 * form.
 */
public interface VisitorListAfterApi {

    // 放行列表: the passes that end after now; pageNo counts from 0
    @GET("/visitor/pass/after")
    Observable<NetworklResult<List<FcVisitor>>> visitorListAfter(@Header("Authorization") String token,
                                                                 @Query("companyId") String companyId,
                                                                 @Query("pageNo") int pageNo,
                                                                 @Query("pageSize") int pageSize);
}
