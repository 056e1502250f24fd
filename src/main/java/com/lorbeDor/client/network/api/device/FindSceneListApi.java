/*
 * Describes a form-encoded POST that fetches a page of scenes for one employee in a company,
 * returning a NetworklResult wrapping a list of DevScene.
 */
package com.lorbeDor.client.network.api.device;

import com.lorbeDor.client.network.bean.device.DevScene;
import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface FindSceneListApi {

    /**
     * Paging travels in the form body here rather than the query; pageNo and pageSize are int and
     * always included, while a null employeeId or companyId field is dropped.
     */
    @FormUrlEncoded
    @POST("/baseInfo/base/empScene/findListScene")
    Observable<NetworklResult<List<DevScene>>> findListScene(@Header("Authorization") String token,
                                                             @Field("employeeId") String employeeId,
                                             @Field("companyId") String companyId,
                                             @Field("pageNo")int pageNo ,
                                             @Field("pageSize")int pageSize

    );
}
