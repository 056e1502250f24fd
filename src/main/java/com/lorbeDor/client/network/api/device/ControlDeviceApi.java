/*
 * Describes one form-encoded POST that sends a device control command, with the token in the
 * Authorization header and orgId, sourceId, attrs and deviceMac as body fields; the reply's
 * payload is read as a String inside NetworklResult.
 */
package com.lorbeDor.client.network.api.device;

import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ControlDeviceApi {
    /**
     * Posts to the same path as ControlDeviceNewApi, which sends these fields plus name, userId
     * and supplier.
     */
    @FormUrlEncoded
    @POST("/devsys/appDevice/deiceControl")
    Observable<NetworklResult<String>> controlDevice(@Header("Authorization") String token,
                                                  @Field("orgId") String orgId,
                                                  @Field("sourceId") String sourceId,
                                                  @Field("attrs") String attrs,
                                                     @Field("deviceMac") String deviceMac
    );

}
