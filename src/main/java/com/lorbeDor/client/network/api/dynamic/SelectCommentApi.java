/*
 * Describes a GET that pages through the comments on one message within a company, returning
 * HdCommentPo items in NetworklResult.
 */
package com.lorbeDor.client.network.api.dynamic;

import com.lorbeDor.client.network.bean.dynamic.HdCommentPo;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Here pageNo and pageSize are Strings rather than ints, so passing null drops them from the query
 * entirely, whereas the other list calls always send them.
 */
public interface SelectCommentApi {

    // 查询评论详情
    @GET("/messageSys/comment/select")
    Observable<NetworklResult<List<HdCommentPo>>> selectComment(@Header("Authorization") String token,
                                                                @Query("msgId") String msgId,
                                                                @Query("companyId") String companyId,
                                                                @Query("pageNo") String pageNo,
                                                                @Query("pageSize") String pageSize
    );

}
