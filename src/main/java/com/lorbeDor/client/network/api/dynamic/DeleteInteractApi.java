/*
 * Describes a DELETE that removes one interaction by the id passed in the query string, answered
 * with a String payload in NetworklResult.
 */
package com.lorbeDor.client.network.api.dynamic;

import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface DeleteInteractApi {

    //删除互动
    @DELETE("/messageSys/interact/delete")
    Observable<NetworklResult<String>> deleteInteract(@Header("Authorization") String token,
                                                      @Query("id") String id
    );

}
