/*
 * Retrofit GET for one page of an employee's leave applications, as a list of KqLeaveApplyPo.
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
 * Shares its path with SelectLeaveByTimeApi but sends no time bounds.
 */
public interface SelectLeaveApi {

    // 我的请假申请
    @GET("/attendance/leave/select")
    Observable<NetworklResult<List<KqLeaveApplyPo>>> selectLeave(@Header("Authorization") String token,
            @Query("employeeId") String employeeId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);
}
