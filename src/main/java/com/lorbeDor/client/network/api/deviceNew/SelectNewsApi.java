/*
 * Describes a GET that pages through messages of one nType, returning a NetworklResult wrapping a
 * list of News; the type and paging go in the URL query.
 */
package com.lorbeDor.client.network.api.deviceNew;

import com.lorbeDor.client.network.bean.deviceNew.News;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * A null nType is left out of the query, while pageNo and pageSize are always present.
 */
public interface SelectNewsApi {

    // 查询消息列表
    @GET("/baseInfo/news/select")
    Observable<NetworklResult<List<News>>> selectNews(@Header("Authorization") String token,
                                                        @Query("nType") String nType,
                                                        @Query("pageNo") int pageNo,
                                                        @Query("pageSize") int pageSize);

}
