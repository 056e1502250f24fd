/*
 * Retrofit GET for a company's attendance totals as a list of AttendenceStatisticsAdmin, one per
 * month in the range, wrapped in NetworklResult.
 */
package com.lorbeDor.client.network.api.attendance;

import com.lorbeDor.client.network.bean.attendance.AttendenceStatisticsAdmin;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Same parameter shape as the daily call, with date carrying the range code and the two long
 * bounds always sent.
 */
public interface FindAdminAttendanceByMonth2Api {

    // 公司每月的考勤统计; date "2": 今年
    @GET("/attendance/statistics/month")
    Observable<NetworklResult<List<AttendenceStatisticsAdmin>>> findAdminAttendanceByMonth2(@Header("Authorization") String token,
            @Query("companyId") String companyId,
            @Query("startTime") long startTime,
            @Query("endTime") long endTime,
            @Query("date") String date);
}
