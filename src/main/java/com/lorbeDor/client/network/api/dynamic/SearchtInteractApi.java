/*
 * Describes a GET on the shared interaction select path that searches by content within a company,
 * paged and with an extra msgStatus filter, returning HdInteractPo items in NetworklResult.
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
 * Four interfaces here call this same path and differ only in which query keys they send; a null
 * content or msgStatus is omitted from the query.
 */
public interface SearchtInteractApi {

    //按内容搜索互动
    @GET("/messageSys/interact/select")
    Observable<NetworklResult<List<HdInteractPo>>> selectInteract(@Header("Authorization") String token,
                                                                  @Query("content") String content,
                                                                  @Query("companyId") String companyId,
                                                                  @Query("pageNo") int pageNo,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("msgStatus") String msgStatus
    );

}
