/*
 * Declares a form-encoded POST that ends a visitor pass, identified by id, at the given endTime.
 */
package com.lorbeDor.client.network.api.visitor;

import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * endTime is a primitive long and is always sent; the id is omitted when it is null.
 */
public interface RemoveVisitorApi {

    // 停用人员: the pass ends at endTime
    @FormUrlEncoded
    @POST("/visitor/pass/remove")
    Observable<NetworklResult<String>> removeVisitor(@Header("Authorization") String token,
                                                     @Field("endTime") long endTime,
                                                     @Field("id") String id);
}
