/*
 * Retrofit GET for one page of an employee's leave applications inside a time range.
 */
package com.lorbeDor.client.network.api.attendance;

import com.lorbeDor.client.network.bean.attendance.KqLeaveApplyPo;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Same path as SelectLeaveApi; startTime and endTime are primitive longs, so they are always in
 * the query.
 */
public interface SelectLeaveByTimeApi {

    // 我的请假申请, 按时间段
    @GET("/attendance/leave/select")
    Observable<NetworklResult<List<KqLeaveApplyPo>>> selectLeaveByTime(@Header("Authorization") String token,
            @Query("employeeId") String employeeId,
            @Query("startTime") long startTime,
            @Query("endTime") long endTime,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);
}
