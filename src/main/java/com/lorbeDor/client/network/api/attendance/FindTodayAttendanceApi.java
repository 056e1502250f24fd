/*
 * Retrofit GET that returns the employee's attendance for today as one KqAttendanceStatisticsPo.
 */
package com.lorbeDor.client.network.api.attendance;

import com.lorbeDor.client.network.bean.attendance.KqAttendanceStatisticsPo;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Only the token and employeeId are sent.
 */
public interface FindTodayAttendanceApi {

    // 我今天的考勤
    @GET("/attendance/record/today")
    Observable<NetworklResult<KqAttendanceStatisticsPo>> findTodayAttendance(@Header("Authorization") String token,
            @Query("employeeId") String employeeId);
}
