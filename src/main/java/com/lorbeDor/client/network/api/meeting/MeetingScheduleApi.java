/*
 * Retrofit GET for one page of a company's booked meetings in a time range, returned as a list of
 * MtOrderReviewPo that ScheduleMeetingAdapater can show.
 */
package com.lorbeDor.client.network.api.meeting;

import com.lorbeDor.client.network.bean.meeting.MtOrderReviewPo;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The range is half-open, so back-to-back calls with [t0, t1) and [t1, t2) never list a meeting
 * twice; the long bounds are always sent.
 */
public interface MeetingScheduleApi {
    // 会议日程: the company's booked (pending or approved) meetings that start in [startTime, endTime), epoch ms
    @GET("/meetingSys/mtOrder/schedule")
    Observable<NetworklResult<List<MtOrderReviewPo>>> meetingSchedule(@Header("Authorization") String token,
                                                                      @Query("companyId") String companyId,
                                                                      @Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("startTime") long startTime,
                                                                      @Query("endTime") long endTime);
}
