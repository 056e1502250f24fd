/*
 * Declares a form-encoded POST that creates a visitor pass: who is coming, why, to which floor and
 * organisation, the validity window and a photo, recorded against the operator who grants it.
 */
package com.lorbeDor.client.network.api.visitor;

import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Every value goes in the form body; startTime and endTime are primitive longs and always sent,
 * while a null string field is omitted. The fields mirror FcVisitor, the type in which
 * VisitorListAfterApi and VisitorListBeforeApi return passes.
 */
public interface SaveVisitorApi {

    // 添加放行人员: answers 608 when the photo is not a face
    @FormUrlEncoded
    @POST("/visitor/pass/save")
    Observable<NetworklResult<String>> saveVisitor(@Header("Authorization") String token,
                                                   @Field("companyId") String companyId,
                                                   @Field("operator") String operator,
                                                   @Field("name") String name,
                                                   @Field("phone") String phone,
                                                   @Field("cause") String cause,
                                                   @Field("floor") String floor,
                                                   @Field("orgName") String orgName,
                                                   @Field("startTime") long startTime,
                                                   @Field("endTime") long endTime,
                                                   @Field("photo") String photo);
}
