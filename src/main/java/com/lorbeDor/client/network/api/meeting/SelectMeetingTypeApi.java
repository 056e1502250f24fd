/*
 * Declares a GET that fetches the meeting types a company defines, as a list of MeetingType, keyed
 * only by companyId.
 */
package com.lorbeDor.client.network.api.meeting;

import com.lorbeDor.client.network.bean.meeting.MeetingType;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Each subscription to the returned Observable sends its own request.
 */
public interface SelectMeetingTypeApi {
    // 会议类型: the labels a meeting can carry
    @GET("/meetingSys/mtType/select")
    Observable<NetworklResult<List<MeetingType>>> selectMeetingType(@Header("Authorization") String token,
                                                                    @Query("companyId") String companyId);
}
