/*
 * Retrofit GET for attendance records of one type in a time range, returned as a list of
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
 * The type, employeeId and queryType strings are each omitted from the URL when null; the long
 * bounds are always sent.
 */
public interface FindMyAttendanceByTypeApi {

    // 某一类考勤的记录; employeeId 为空: 全公司; queryType "4": 今年
    @GET("/attendance/record/type")
    Observable<NetworklResult<List<KqAttendanceStatisticsPo>>> findMyAttendanceByType(@Header("Authorization") String token,
            @Query("companyId") String companyId,
            @Query("type") String type,
            @Query("employeeId") String employeeId,
            @Query("startTime") long startTime,
            @Query("endTime") long endTime,
            @Query("queryType") String queryType);
}
