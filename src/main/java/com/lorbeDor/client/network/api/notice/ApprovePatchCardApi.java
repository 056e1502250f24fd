/*
 * Declares a form-encoded POST with which an approver settles one patch-card application, with the
 * decision carried in the state field.
 */
package com.lorbeDor.client.network.api.notice;

import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Every argument after the token goes in the form body, with the approver's company, employee id
 * and name sent alongside the decision; a null one is omitted rather than sent empty.
 */
public interface ApprovePatchCardApi {

    // 审批补卡: state "2" approves, "3" refuses
    @FormUrlEncoded
    @POST("/attendance/repair/approve")
    Observable<NetworklResult<String>> approvePatchCard(@Header("Authorization") String token,
                                                        @Field("id") String id,
                                                        @Field("state") String state,
                                                        @Field("companyId") String companyId,
                                                        @Field("employeeId") String employeeId,
                                                        @Field("approverName") String approverName);
}
