/*
 * Declares a Retrofit GET that returns a company's departments as an RxJava Observable of a list
 * wrapped in NetworklResult. The token goes in the Authorization header, and the company, filter
 * and paging values go in the query string.
 */
package com.lorbeDor.client.network.api.address;

import com.lorbeDor.client.network.bean.address.BaseEmpDepartment;
import com.lorbeDor.client.network.http.NetworklResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from this interface, and the request is only sent once the
 * returned Observable is subscribed.
 */
public interface SelectDepartmentListApi {

    // 部门列表: the company's departments whose name or pinyin holds queryString (empty: all)
    @GET("/address/department/select")
    Observable<NetworklResult<List<BaseEmpDepartment>>> selectDepartmentList(@Header("Authorization") String token,
                                                                            @Query("companyId") String companyId,
                                                                            @Query("queryString") String queryString,
                                                                            @Query("pageNo") int pageNo,
                                                                            @Query("pageSize") int pageSize);
}
