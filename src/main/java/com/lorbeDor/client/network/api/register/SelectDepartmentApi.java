/*
 * Declares a GET that loads a company's departments as a list of DeptTree roots, keyed by
 * companyId.
 */
package com.lorbeDor.client.network.api.register;

import com.lorbeDor.client.network.bean.login.DeptTree;
import com.lorbeDor.client.network.http.NetworklResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The token goes in the Authorization header and the company id in the query.
 */
public interface SelectDepartmentApi {
    // 公司的部门树
    @GET("/sys/dept/tree")
    Observable<NetworklResult<List<DeptTree>>> selectDepartment(@Header("Authorization") String token,
                                                              @Query("companyId") String companyId);
}
