/*
 * Retrofit GET that returns the signed-in user's profile and company list as one comPanyInfo.
 */
package com.lorbeDor.client.network.api.me;

import com.lorbeDor.client.network.bean.publicbean.comPanyInfo;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * The token alone identifies the user.
 */
public interface GetComPanyListApi {
    // 我的公司: the signed-in user's profile and companies
    @GET("/sys/user/comPanyList")
    Observable<NetworklResult<comPanyInfo>> getComPanyList(@Header("Authorization") String token);
}
