/*
 * Declares a Retrofit GET that lists one page of the signed-in user's bookings with their review
 * state. Calling the method only builds an Observable, and the request is sent when it is
 * subscribed. The token travels in the Authorization header and every other argument as a query
 * parameter.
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
 * The path starts with "/", so Retrofit resolves it against the root of the base URL's host and
 * drops any path the base URL has.
 */
public interface MyMtOrderReviewApi {
    // 我的预定: the user's own bookings, in every review state, that start in [startTime, endTime)
    @GET("/meetingSys/mtOrder/myReview")
    Observable<NetworklResult<List<MtOrderReviewPo>>> myMtOrderReview(@Header("Authorization") String token,
                                                                      @Query("companyId") String companyId,
                                                                      @Query("userId") String userId,
                                                                      @Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("startTime") long startTime,
                                                                      @Query("endTime") long endTime);
}
