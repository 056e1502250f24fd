/*
 * Describes a form-encoded POST that publishes a comment on a message, sending msgId, userId,
 * parentId, content and createTime with the token header; the reply is a String payload in
 * NetworklResult.
 */
package com.lorbeDor.client.network.api.dynamic;

import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * createTime is a primitive long and always sent, so the client supplies the timestamp; a null
 * parentId is dropped from the form.
 */
public interface SaveCommentApi {

    // 发布评论
    @FormUrlEncoded
    @POST("/messageSys/comment/save")
    Observable<NetworklResult<String>> saveComment(@Header("Authorization") String token,
                                                   @Field("msgId") String msgId,
                                                   @Field("userId") String userId,
                                                   @Field("parentId") String parentId,
                                                   @Field("content") String content,
                                                   @Field("createTime") long createTime
    );

}
