/*
 * Declares a form-encoded POST that asks the server to send an SMS code to a phone number.
 */
package com.lorbeDor.client.network.api.register;

import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The phone travels in the form body; only a string result comes back.
 */
public interface SendVCodeApi {
    // 发送验证码
    @FormUrlEncoded
    @POST("/sms/send")
    Observable<NetworklResult<String>> sendVCode(@Header("Authorization") String token,
                                                @Field("phone") String phone);
}
