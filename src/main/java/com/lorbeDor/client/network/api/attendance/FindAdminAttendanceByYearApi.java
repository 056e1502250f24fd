/*
 * Retrofit GET for one employee's monthly attendance totals over startTime to endTime, returned as
 * a list of AttendenceStatisticsAdmin.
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
 * Shares its path with FindAdminCurrentYearAttendanceApi and differs only by sending the two long
 * bounds.
 */
public interface FindAdminAttendanceByYearApi {

    // 一个员工某年每月的考勤统计
    @GET("/attendance/statistics/employee")
    Observable<NetworklResult<List<AttendenceStatisticsAdmin>>> findAdminAttendanceByYear(@Header("Authorization") String token,
            @Query("employeeId") String employeeId,
            @Query("startTime") long startTime,
            @Query("endTime") long endTime);
}
