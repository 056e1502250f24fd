/*
 * Retrofit GET for clock-in records in a time range, returned as a list of
 * KqAttendanceStatisticsPo wrapped in NetworklResult.
 */
package com.lorbeDor.client.network.api.attendance;

import com.lorbeDor.client.network.bean.attendance.KqAttendanceStatisticsPo;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * A null employeeId is left out of the URL by Retrofit, which widens the query to the whole
 * company.
 */
public interface FindMyAttendanceByMonthApi {

    // 时间段内的打卡记录; employeeId 为空: 全公司
    @GET("/attendance/record/select")
    Observable<NetworklResult<List<KqAttendanceStatisticsPo>>> findMyAttendanceByMonth(@Header("Authorization") String token,
            @Query("companyId") String companyId,
            @Query("employeeId") String employeeId,
            @Query("startTime") long startTime,
            @Query("endTime") long endTime);
}
