/*
 * Retrofit GET for one page of an employee's repair applications limited to a time range.
 */
package com.lorbeDor.client.network.api.attendance;

import com.lorbeDor.client.network.bean.attendance.KqRepairRecord;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Same path as SelectRepairRecordApi; the two long bounds are always sent with the paging values.
 */
public interface SelectRepairRecordByTimeApi {

    // 我的补卡申请, 按时间段
    @GET("/attendance/repair/select")
    Observable<NetworklResult<List<KqRepairRecord>>> selectRepairRecordByTime(@Header("Authorization") String token,
            @Query("employeeId") String employeeId,
            @Query("startTime") long startTime,
            @Query("endTime") long endTime,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);
}
