/*
 * Declares a GET that pages through a company's notices, filtered by the type parameter and
 * returned as SysnoticeResulet items.
 */
package com.lorbeDor.client.network.api.notice;

import com.lorbeDor.client.network.bean.notice.SysnoticeResulet;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * pageNo and pageSize pick the page; the type string is sent as it is, and when it is null
 * Retrofit omits it from the query.
 */
public interface SysnoticeApi {

    // 通知列表: the company's notices of one kind, newest first
    @GET("/baseInfo/sysnotice/select")
    Observable<NetworklResult<List<SysnoticeResulet>>> getSysnotice(@Header("Authorization") String token,
                                                                   @Query("companyId") String companyId,
                                                                   @Query("type") String type,
                                                                   @Query("pageNo") int pageNo,
                                                                   @Query("pageSize") int pageSize);
}
