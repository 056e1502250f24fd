/*
 * Retrofit GET for one page of an employee's missed-punch repair applications, as a list of
 * KqRepairRecord.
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
 * Shares its path with SelectRepairRecordByTimeApi and sends no time bounds.
 */
public interface SelectRepairRecordApi {

    // 我的补卡申请
    @GET("/attendance/repair/select")
    Observable<NetworklResult<List<KqRepairRecord>>> selectRepairRecord(@Header("Authorization") String token,
            @Query("employeeId") String employeeId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);
}
