package com.lorbeDor.client.network.api.login;

import com.lorbeDor.client.network.bean.login.LoginResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {
    // 登录: the answer is the token and the user, not wrapped in NetworklResult
    @FormUrlEncoded
    @POST("/auth/login")
    Observable<LoginResult> login(@Field("username") String username,
                                  @Field("password") String password);
}
