/*
 * Describes a form-encoded POST that lists an employee's devices of a given type. The response
 * body is parsed directly into DeviceNewResult, with no NetworklResult wrapper.
 */
package com.lorbeDor.client.network.api.device;

import com.lorbeDor.client.network.bean.device.DeviceNewResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface DeviceListApi {

    /**
     * Posts to the same path as DeviceTypeSearchApi, but this one sends orgId where that one sends
     * companyId.
     */
    @FormUrlEncoded
    @POST("/baseInfo/base/empDev/findListDev")
    Observable<DeviceNewResult> deviceTypeSearch(@Header("Authorization") String token,
                                       @Field("type") String type,
                                       @Field("orgId") String orgId,
                                         @Field("employeeId") String employeeId

    );
}
