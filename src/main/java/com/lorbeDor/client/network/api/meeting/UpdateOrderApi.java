package com.lorbeDor.client.network.api.meeting;

import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UpdateOrderApi {
    // 修改预定: moves a booking of the user's to a new time in the same room, epoch ms
    @FormUrlEncoded
    @POST("/meetingSys/mtOrder/update")
    Observable<NetworklResult<String>> updateOrder(@Header("Authorization") String token,
                                                   @Field("onceId") String onceId,
                                                   @Field("userId") String userId,
                                                   @Field("appointmentStartTime") long appointmentStartTime,
                                                   @Field("appointmentEndTime") long appointmentEndTime);
}
