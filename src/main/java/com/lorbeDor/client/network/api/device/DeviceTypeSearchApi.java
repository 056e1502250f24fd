/*
 * Describes a form-encoded POST that lists an employee's devices filtered by type, returning a
 * NetworklResult wrapping a list of DeviceResulet.
 */
package com.lorbeDor.client.network.api.device;

import com.lorbeDor.client.network.bean.device.DeviceResulet;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface DeviceTypeSearchApi {

    /**
     * Posts to the same path as DeviceListApi but sends companyId instead of orgId, and reads the
     * reply in the NetworklResult shape.
     */
    @FormUrlEncoded
    @POST("/baseInfo/base/empDev/findListDev")
    Observable<NetworklResult<List<DeviceResulet>>> deviceTypeSearch(@Header("Authorization") String token,
                                       @Field("employeeId") String employeeId,
                                        @Field("companyId") String companyId,
                                        @Field("type") String type

    );

}
