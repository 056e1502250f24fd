package com.lorbeDor.client.network.api.address;

import com.lorbeDor.client.network.bean.user.UserDetails;
import com.lorbeDor.client.network.http.NetworklResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface SelectEmployeeListApi {

    // 通讯录: the company's people, of one department when departmentId is set, whose name, pinyin or
    // phone holds queryString when it is set; each with their membership of this company only
    @GET("/address/employee/select")
    Observable<NetworklResult<List<UserDetails>>> selectEmployeeList(@Header("Authorization") String token,
                                                                    @Query("companyId") String companyId,
                                                                    @Query("departmentId") String departmentId,
                                                                    @Query("queryString") String queryString,
                                                                    @Query("pageNo") int pageNo,
                                                                    @Query("pageSize") int pageSize);
}
