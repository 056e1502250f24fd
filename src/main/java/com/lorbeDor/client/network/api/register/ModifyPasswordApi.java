/*
 * Declares a form-encoded POST that sets a new password for the account of a phone number.
 */
package com.lorbeDor.client.network.api.register;

import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The password travels in the form body rather than the URL query; a null field is omitted.
 */
public interface ModifyPasswordApi {
    // 修改密码
    @FormUrlEncoded
    @POST("/sys/user/modifyPassword")
    Observable<NetworklResult<String>> modifyPassword(@Header("Authorization") String token,
                                                @Field("password") String password,
                                                @Field("phone") String phone);
}
