/*
 * Describes the form-encoded device control POST with the larger field set (orgId, name, userId,
 * sourceId, attrs, deviceMac and supplier) plus the token in the Authorization header, answered by
 * a NetworklResult carrying a String.
 */
package com.lorbeDor.client.network.api.device;

import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime, and with the RxJava call adapter the request runs
 * only when the returned Observable is subscribed, so creating it alone sends nothing.
 */
public interface ControlDeviceNewApi {

    // 设备控制
    @FormUrlEncoded
    @POST("/devsys/appDevice/deiceControl")
    Observable<NetworklResult<String>> controlDeviceNew(@Header("Authorization") String token,
                                                  @Field("orgId") String orgId,
                                                        @Field("name") String name,
                                                  @Field("userId") String userId,
                                                  @Field("sourceId") String sourceId,
                                                  @Field("attrs") String attrs,
                                                     @Field("deviceMac") String deviceMac,
                                       @Field("supplier") String supplier    );

}
