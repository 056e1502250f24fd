package com.lorbeDor.client.network.api.visitor;

import com.lorbeDor.client.network.http.NetworklResult;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UploadFileApi {

    // 上传文件: the form's part "file"; the answer is the stored file's URL
    @POST("/file/upload")
    Observable<NetworklResult<String>> uploadFile(@Header("Authorization") String token,
                                                  @Body MultipartBody body);
}
