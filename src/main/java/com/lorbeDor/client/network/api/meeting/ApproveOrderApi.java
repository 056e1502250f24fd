/*
 * Retrofit POST that sends onceId and reviewerId form-encoded and gets back a String result.
 */
package com.lorbeDor.client.network.api.meeting;

import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApproveOrderApi {
    // 审核通过: a pending booking becomes approved (state 2)
    @FormUrlEncoded
    @POST("/meetingSys/mtOrder/approve")
    Observable<NetworklResult<String>> approveOrder(@Header("Authorization") String token,
                                                   @Field("onceId") String onceId,
                                                   @Field("reviewerId") String reviewerId);
}
