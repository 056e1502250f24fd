/*
 * Describes a form-encoded POST that fetches the room configuration for one roomId in a company,
 * returning a single BaseRoomGroupPo inside NetworklResult.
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
 * Nothing is sent until the returned Observable is subscribed, so callers must subscribe for the
 * request to run.
 */
public interface SelectRoomByIdApi {

    // 根据房间ID查询房间配置
    @FormUrlEncoded
    @POST("/baseInfo/base/room/selectConfigByRoomId")
    Observable<NetworklResult<BaseRoomGroupPo>> selectRoomById(@Header("Authorization") String token,
                                                               @Field("companyId") String companyId,
                                                               @Field("roomId") String roomId);

}
