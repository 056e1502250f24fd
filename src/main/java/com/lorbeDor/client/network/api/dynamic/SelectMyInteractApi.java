/*
 * Describes a GET on the shared interaction select path that pages through the interactions of one
 * userId within a company, returning HdInteractPo items in NetworklResult.
 */
package com.lorbeDor.client.network.api.dynamic;

import com.lorbeDor.client.network.bean.dynamic.HdInteractPo;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Only the userId query key separates this request from the company-wide list in
 * SelectInteractApi. A null userId is omitted, which makes the two requests identical.
 */
public interface SelectMyInteractApi {

    // 查询我的互动列表
    @GET("/messageSys/interact/select")
    Observable<NetworklResult<List<HdInteractPo>>> selectInteract(@Header("Authorization") String token,
                                                                  @Query("userId") String userId,
                                                                  @Query("companyId") String companyId,
                                                                  @Query("pageNo") int pageNo,
                                                                  @Query("pageSize") int pageSize
    );

}
