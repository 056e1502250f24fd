/*
 * Declares a form-encoded POST that refuses one pending booking on behalf of a reviewer and
 * answers with a string result in NetworklResult.
 */
package com.lorbeDor.client.network.api.meeting;

import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Both fields go in the request body, not the URL; a null one is left out of the form.
 */
public interface RefuseOrderApi {
    // 审核拒绝: a pending booking is refused (state 3)
    @FormUrlEncoded
    @POST("/meetingSys/mtOrder/refuse")
    Observable<NetworklResult<String>> refuseOrder(@Header("Authorization") String token,
                                                   @Field("onceId") String onceId,
                                                   @Field("reviewerId") String reviewerId);
}
