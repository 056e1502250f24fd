/*
 * Describes a GET on the shared interaction select path that pages through all of a company's
 * interactions, with no user, id or content filter, returning HdInteractPo items.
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
 * The method name selectInteract appears in four interfaces, and each is a separate Retrofit
 * service, so callers must create the one whose query keys they need.
 */
public interface SelectInteractApi {

    // 查询互动列表
    @GET("/messageSys/interact/select")
    Observable<NetworklResult<List<HdInteractPo>>> selectInteract(@Header("Authorization") String token,
                                                                  @Query("companyId") String companyId,
                                                                  @Query("pageNo") int pageNo,
                                                                  @Query("pageSize") int pageSize
    );

}
