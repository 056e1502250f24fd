/*
 * Declares a GET that asks whether a phone number is still free for registration and answers with
 * a Boolean.
 */
package com.lorbeDor.client.network.api.register;

import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The phone travels as a query parameter.
 */
public interface CheckEmpPhotoApi {
    // 手机号是否未注册
    @GET("/sys/user/checkPhone")
    Observable<NetworklResult<Boolean>> checkEmpPhoto(@Header("Authorization") String token,
                                                @Query("phone") String phone);
}
