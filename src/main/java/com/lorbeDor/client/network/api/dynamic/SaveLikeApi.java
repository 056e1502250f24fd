/*
 * Describes a form-encoded POST that records a like by userId on message msgId, answered with a
 * String payload; DeleteLikeApi removes the same pair.
 */
package com.lorbeDor.client.network.api.dynamic;

import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SaveLikeApi {

    //增加点赞
    @FormUrlEncoded
    @POST("/messageSys/like/save")
    Observable<NetworklResult<String>> saveLike(@Header("Authorization") String token,
                                                @Field("msgId") String msgId,
                                                @Field("userId") String userId
    );

}
