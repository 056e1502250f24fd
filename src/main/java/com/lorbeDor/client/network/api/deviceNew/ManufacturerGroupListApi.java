/*
 * Describes a form-encoded POST that pages through device manufacturer groups, returning a
 * NetworklResult wrapping a list of DeviceGroupList. The only inputs are the token and the page.
 */
package com.lorbeDor.client.network.api.deviceNew;

import com.lorbeDor.client.network.bean.deviceNew.DeviceGroupList;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Both page fields are int and so always sent; the request carries no company or user filter.
 */
public interface ManufacturerGroupListApi {

    // 查询设备厂商分组列表
    @FormUrlEncoded
    @POST("/devsys/manufacturer/groupList")
    Observable<NetworklResult<List<DeviceGroupList>>> manufacturerGroupList(@Header("Authorization") String token,
                                                                            @Field("pageNo") int pageNo,
                                                                            @Field("pageSize") int pageSize);

}
