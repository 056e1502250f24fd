/*
 * Retrofit GET that returns the newest app version as a CheckVerson.
 */
package com.lorbeDor.client.network.api.me;

import com.lorbeDor.client.network.bean.me.CheckVerson;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * Only the Authorization header is sent.
 */
public interface CheckVersonApi {
    // 查询最新版本
    @GET("/sys/version/newest")
    Observable<NetworklResult<CheckVerson>> checkVerson(@Header("Authorization") String token);
}
