/*
 * Retrofit GET that returns, wrapped in NetworklResult, one AdminEmp attendance summary per
 * employee of a company for the given range.
 */
package com.lorbeDor.client.network.api.attendance;

import com.lorbeDor.client.network.bean.attendance.AdminEmp;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The primitive long bounds are always sent; only time, a String, is left out of the URL when
 * null.
 */
public interface AdminFindEmpMonthApi {

    // 员工列表及其时间段内的考勤统计; time "4": 今年
    @GET("/attendance/statistics/staff")
    Observable<NetworklResult<List<AdminEmp>>> adminFindEmpMonth(@Header("Authorization") String token,
            @Query("companyId") String companyId,
            @Query("startTime") long startTime,
            @Query("endTime") long endTime,
            @Query("time") String time);
}
