/*
 * Describes a GET on the shared interaction select path that looks up interactions by id within a
 * company, returning a list of HdInteractPo in NetworklResult even for a single id.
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
 * The paging parameters are int and always sent, so callers must supply pageNo and pageSize even
 * for a single-id lookup.
 */
public interface SearchtInteractByIdApi {

    //根据ID查询互动
    @GET("/messageSys/interact/select")
    Observable<NetworklResult<List<HdInteractPo>>> selectInteract(@Header("Authorization") String token,
                                                                  @Query("id") String id,
                                                                  @Query("companyId") String companyId,
                                                                  @Query("pageNo") int pageNo,
                                                                  @Query("pageSize") int pageSize
    );

}
