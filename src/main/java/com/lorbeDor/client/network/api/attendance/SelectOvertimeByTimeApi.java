/*
 * Retrofit GET for one page of an employee's overtime applications whose range is limited by
 * startTime and endTime.
 */
package com.lorbeDor.client.network.api.attendance;

import com.lorbeDor.client.network.bean.attendance.KqOvertimeApply;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Same path as SelectOvertimeApi; the two long bounds are always sent along with the page number
 * and page size.
 */
public interface SelectOvertimeByTimeApi {

    // 我的加班申请, 按时间段
    @GET("/attendance/overtime/select")
    Observable<NetworklResult<List<KqOvertimeApply>>> selectOvertimeByTime(@Header("Authorization") String token,
            @Query("employeeId") String employeeId,
            @Query("startTime") long startTime,
            @Query("endTime") long endTime,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);
}
