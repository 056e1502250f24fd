/*
 * Describes a form-encoded POST that fetches one employee's room configuration within a company,
 * returning a single BaseRoomGroupPo inside NetworklResult rather than a list.
 */
package com.lorbeDor.client.network.api.deviceNew;

import com.lorbeDor.client.network.bean.deviceNew.BaseRoomGroupPo;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Returns the same BaseRoomGroupPo type as SelectRoomByIdApi, which looks the configuration up by
 * roomId instead of employeeId.
 */
public interface SelectEmpRoomApi {

    // 查询某个人的房间列表
    @FormUrlEncoded
    @POST("/baseInfo/base/room/selectEmpConfig")
    Observable<NetworklResult<BaseRoomGroupPo>> selectEmpRoom(@Header("Authorization") String token,
                                                             @Field("companyId") String companyId,
                                                             @Field("employeeId") String employeeId
    );

}
