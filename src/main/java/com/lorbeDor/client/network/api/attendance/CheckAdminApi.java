package com.lorbeDor.client.network.api.attendance;

import com.lorbeDor.client.network.bean.publicbean.AdminBean;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface CheckAdminApi {

    // 当前员工的管理员(审批人)身份; 空列表: 不是
    @GET("/attendance/admin/check")
    Observable<NetworklResult<List<AdminBean>>> checkAdmin(@Header("Authorization") String token,
            @Query("companyId") String companyId,
            @Query("employeeId") String employeeId);
}
