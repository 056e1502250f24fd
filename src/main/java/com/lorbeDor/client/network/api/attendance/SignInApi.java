/*
 * Retrofit POST that clocks in, with employeeId in the query and no request body.
 */
package com.lorbeDor.client.network.api.attendance;

import com.lorbeDor.client.network.bean.attendance.KqAttendanceStatisticsPo;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The reply is the updated day's KqAttendanceStatisticsPo.
 */
public interface SignInApi {

    // 上班打卡, 按服务器时间记录; 答复今天的考勤
    @POST("/attendance/record/signIn")
    Observable<NetworklResult<KqAttendanceStatisticsPo>> signIn(@Header("Authorization") String token,
            @Query("employeeId") String employeeId);
}
