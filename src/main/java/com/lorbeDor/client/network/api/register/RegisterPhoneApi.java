/*
 * Declares a form-encoded POST that creates an account from a phone number, an SMS code, a
 * password and a name.
 */
package com.lorbeDor.client.network.api.register;

import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * All four values travel in the form body; a null one is left out of the form instead of being
 * sent empty.
 */
public interface RegisterPhoneApi {
    // 手机号注册
    @FormUrlEncoded
    @POST("/sys/user/registerPhone")
    Observable<NetworklResult<String>> registerPhone(@Header("Authorization") String token,
                                                @Field("phone") String phone,
                                                @Field("code") String code,
                                                @Field("password") String password,
                                                @Field("name") String name);
}
