/*
 * Declares a GET that pages through a company's patch-card applications, filtered by the states
 * packed into one string and by approverType.
 */
package com.lorbeDor.client.network.api.notice;

import com.lorbeDor.client.network.bean.notice.PatchCardResulet;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Because each state is one digit, a filter such as "23" covers both approved (2) and refused (3)
 * applications in a single request. A null state or approverType drops that parameter from the
 * query.
 */
public interface SearchPatchCardApi {

    // 补卡审批列表: state lists the states wanted, one digit each ("1" waiting, "23" handled)
    @GET("/attendance/repair/search")
    Observable<NetworklResult<List<PatchCardResulet>>> searchPatchCard(@Header("Authorization") String token,
                                                                       @Query("companyId") String companyId,
                                                                       @Query("employeeId") String employeeId,
                                                                       @Query("state") String state,
                                                                       @Query("pageNo") int pageNo,
                                                                       @Query("pageSize") int pageSize,
                                                                       @Query("approverType") String approverType);
}
