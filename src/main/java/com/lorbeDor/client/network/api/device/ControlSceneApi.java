/*
 * Describes one form-encoded POST that triggers a scene, sending orgId, sceneId, name and userId
 * in the body and the token in the Authorization header; the reply payload is a String in
 * NetworklResult.
 */
package com.lorbeDor.client.network.api.device;

import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ControlSceneApi {
    /**
     * Retrofit drops any field passed as null from the form body rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("/devsys/appDevScene/controlScene")
    Observable<NetworklResult<String>> controlScene(@Header("Authorization") String token,
                                                  @Field("orgId") String orgId,
                                                  @Field("sceneId") String sceneId,
                                                  @Field("name") String name,
                                                  @Field("userId") String userId
    );

}
