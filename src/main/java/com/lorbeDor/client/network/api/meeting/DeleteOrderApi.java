/*
 * Retrofit DELETE that identifies the booking and user through query parameters.
 */
package com.lorbeDor.client.network.api.meeting;

import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * A DELETE here has no body, so onceId and userId travel in the URL.
 */
public interface DeleteOrderApi {
    // 删除预定: removes a finished booking of the user's
    @DELETE("/meetingSys/mtOrder/delete")
    Observable<NetworklResult<String>> deleteOrder(@Header("Authorization") String token,
                                                   @Query("onceId") String onceId,
                                                   @Query("userId") String userId);
}
