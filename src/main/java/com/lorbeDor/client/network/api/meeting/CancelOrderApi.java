/*
 * Retrofit POST that sends the booking's onceId and the requesting userId form-encoded and gets
 * back a String result.
 */
package com.lorbeDor.client.network.api.meeting;

import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface CancelOrderApi {
    // 取消预定: ends a pending or approved booking of the user's (state 3)
    @FormUrlEncoded
    @POST("/meetingSys/mtOrder/cancel")
    Observable<NetworklResult<String>> cancelOrder(@Header("Authorization") String token,
                                                   @Field("onceId") String onceId,
                                                   @Field("userId") String userId);
}
