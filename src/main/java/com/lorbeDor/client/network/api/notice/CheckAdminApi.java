/*
 * Declares a GET that asks whether an employee approves attendance requests in a company and
 * answers with the matching AdminBean entries.
 */
package com.lorbeDor.client.network.api.notice;

import com.lorbeDor.client.network.bean.publicbean.AdminBean;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Both ids travel as query parameters and the token as the Authorization header; the list, not a
 * flag, carries the answer.
 */
public interface CheckAdminApi {

    // 审批人: the employee's approver entries in the company, empty when not an approver
    @GET("/attendance/approver/check")
    Observable<NetworklResult<List<AdminBean>>> checkAdmin(@Header("Authorization") String token,
                                                           @Query("companyId") String companyId,
                                                           @Query("employeeId") String employeeId);
}
