/*
 * Declares a GET for the review screen that returns one page of a company's bookings, filtered by
 * review state and by a start-time window. Unlike MyMtOrderReviewApi it is keyed by company and
 * state rather than by user, but it returns the same MtOrderReviewPo list.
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
 * The two window bounds are primitive longs and are always sent, so the window cannot be left open
 * by omitting them; a null reviewStatus is dropped from the query.
 */
public interface SelectMtOrderReviewApi {
    // 会议审核: the company's bookings in one review state ("" for all) that start in [startTime, endTime)
    @GET("/meetingSys/mtOrder/review")
    Observable<NetworklResult<List<MtOrderReviewPo>>> selectMtOrderReview(@Header("Authorization") String token,
                                                                          @Query("companyId") String companyId,
                                                                          @Query("reviewStatus") String reviewStatus,
                                                                          @Query("pageNo") int pageNo,
                                                                          @Query("pageSize") int pageSize,
                                                                          @Query("startTime") long startTime,
                                                                          @Query("endTime") long endTime);
}
