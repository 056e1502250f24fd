/*
 * Retrofit GET for a company's attendance totals, one AdminDayRes per day between startTime and
 * endTime, wrapped in NetworklResult.
 */
package com.lorbeDor.client.network.api.attendance;

import com.lorbeDor.client.network.bean.statistic.AdminDayRes;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The long bounds are always sent, so with no period the caller still passes values and date
 * selects the range.
 */
public interface FindAdminAttendanceByDayApi {

    // 公司每天的考勤统计; date: 无时间段时 "1" 今天, "3" 本月
    @GET("/attendance/statistics/day")
    Observable<NetworklResult<List<AdminDayRes>>> findAdminAttendanceByDay(@Header("Authorization") String token,
            @Query("companyId") String companyId,
            @Query("startTime") long startTime,
            @Query("endTime") long endTime,
            @Query("date") String date);
}
