/*
 * Describes a DELETE that removes a like identified by msgId and userId in the query string. It is
 * the counterpart of SaveLikeApi, which posts the same pair.
 */
package com.lorbeDor.client.network.api.dynamic;

import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface DeleteLikeApi {

    //取消点赞
    @DELETE("/messageSys/like/delete")
    Observable<NetworklResult<String>> deleteLike(@Header("Authorization") String token,
                                                  @Query("msgId") String msgId,
                                                  @Query("userId") String userId
    );

}
