package com.lorbeDor.client.network.api.meeting;

import com.lorbeDor.client.network.bean.meeting.MtMeetingDetail;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface SelectMeetingDetailApi {
    // 会议详情: one booking with its participants and its room's scenes and devices
    @GET("/meetingSys/mtOrder/detail")
    Observable<NetworklResult<MtMeetingDetail>> selectMeetingDetail(@Header("Authorization") String token,
                                                                    @Query("onceId") String onceId);
}
