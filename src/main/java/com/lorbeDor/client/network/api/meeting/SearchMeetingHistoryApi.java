/*
 * Declares a GET that pages through a room's ended meetings and returns each page as a list of
 * MetingHistorySesulet. pageNo and pageSize are ints, so they are always sent, while a null
 * companyId or roomId is dropped from the query.
 */
package com.lorbeDor.client.network.api.meeting;

import com.lorbeDor.client.network.bean.meeting.MetingHistorySesulet;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The token goes in the Authorization header, and nothing is requested until the Observable is
 * subscribed.
 */
public interface SearchMeetingHistoryApi {
    // 历史纪录: the meetings of a room that have ended, the latest first
    @GET("/meetingSys/mtOrder/history")
    Observable<NetworklResult<List<MetingHistorySesulet>>> searchMeetingHistory(@Header("Authorization") String token,
                                                                                @Query("companyId") String companyId,
                                                                                @Query("roomId") String roomId,
                                                                                @Query("pageNo") int pageNo,
                                                                                @Query("pageSize") int pageSize);
}
