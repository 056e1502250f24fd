/*
 * Describes one Retrofit GET that fetches a page of blacklist entries as an RxJava Observable of
 * NetworklResult wrapping a list of BlackListResulet. The token goes in the Authorization header
 * and every filter goes into the URL query string.
 */
package com.lorbeDor.client.network.api.blacklist;

import com.lorbeDor.client.network.bean.blacklist.BlackListResulet;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface BlackListApi {

    /**
     * The primitive startTime, endTime, pageNo and pageSize are always sent, while an id, name or
     * companyId passed as null is left out of the query by Retrofit.
     */
    @GET("/baseInfo/blacklist/select")
    Observable<NetworklResult<List<BlackListResulet>>> getBlackList(@Header("Authorization") String token,
                                                                    @Query("id") String id,
                                                                    @Query("name") String name,
                                                                    @Query("companyId") String companyId,
                                                                    @Query("startTime")long startTime,
                                                                    @Query("endTime")long endTime,
                                                                    @Query("pageNo")int pageNo ,
                                                                    @Query("pageSize")int pageSize);

}
