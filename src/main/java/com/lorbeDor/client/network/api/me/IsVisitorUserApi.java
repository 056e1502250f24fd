/*
 * Retrofit GET that returns a Boolean wrapped in NetworklResult.
 */
package com.lorbeDor.client.network.api.me;

import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * The user is identified by the token alone.
 */
public interface IsVisitorUserApi {
    // 当前用户是否访客
    @GET("/sys/user/isVisitor")
    Observable<NetworklResult<Boolean>> isVisitorUser(@Header("Authorization") String token);
}
