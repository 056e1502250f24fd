/*
 * Retrofit GET that returns a single AllUser, not a list, holding the company's clocked-in and
 * total head counts for the chosen range.
 */
package com.lorbeDor.client.network.api.attendance;

import com.lorbeDor.client.network.bean.statistic.AllUser;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The parameters match FindAdminAttendanceByDayApi, but this call asks the dayCard path for a
 * count instead of per-day rows.
 */
public interface FindAdminAttendanceByDayCardApi {

    // 已打卡人数 / 总人数; date "1": 今天
    @GET("/attendance/statistics/dayCard")
    Observable<NetworklResult<AllUser>> findAdminAttendanceByDayCard(@Header("Authorization") String token,
            @Query("companyId") String companyId,
            @Query("startTime") long startTime,
            @Query("endTime") long endTime,
            @Query("date") String date);
}
