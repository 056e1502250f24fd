/*
 * Describes a form-encoded POST that publishes an interaction for a user in a company and returns
 * the stored HdInteract inside NetworklResult.
 */
package com.lorbeDor.client.network.api.dynamic;

import com.lorbeDor.client.network.bean.dynamic.HdInteract;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The Java parameter imgUrl is sent under the form name picture, so the form name, not the
 * parameter name, is what the server receives; publishDate is a long and always included.
 */
public interface SaveInteractApi {

    // 发布互动
    @FormUrlEncoded
    @POST("/messageSys/interact/save")
    Observable<NetworklResult<HdInteract>> saveInteract(@Header("Authorization") String token,
                                                        @Field("userId") String userId,
                                                        @Field("companyId") String companyId,
                                                        @Field("content") String content,
                                                        @Field("picture") String imgUrl,
                                                        @Field("publishDate") long publishDate
    );

}
