package com.lorbeDor.client.network.http;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.MyApplication;
import com.lorbeDor.client.network.api.login.LoginApi;
import com.lorbeDor.client.network.api.blacklist.BlackListApi;
import com.lorbeDor.client.network.api.visitor.RemoveVisitorApi;
import com.lorbeDor.client.network.api.visitor.SaveVisitorApi;
import com.lorbeDor.client.network.api.visitor.UploadFileApi;
import com.lorbeDor.client.network.api.visitor.VisitorListAfterApi;
import com.lorbeDor.client.network.api.visitor.VisitorListBeforeApi;
import com.lorbeDor.client.network.api.visitor.VisitorSearchApi;
import com.lorbeDor.client.network.api.visitor.VisitorStaticsApi;
import com.lorbeDor.client.network.bean.bat.FcVisitor;
import com.lorbeDor.client.network.bean.blacklist.BlackListResulet;
import com.lorbeDor.client.network.bean.visitor.VisitorSearchResulet;
import com.lorbeDor.client.network.bean.visitor.VisitorStaticsResulet;
import com.lorbeDor.client.network.bean.login.LoginResult;
import com.lorbeDor.client.network.bean.user.BaseComEmployees;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.user.UserInfoManager;
import com.lorbeDor.client.utils.SPUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every server call the app makes, one method each: the subscriber first, then the caller's
 * arguments. It fills in what the callers don't pass: the token, the current company and the
 * signed-in user. Requests run on the io scheduler, results arrive on the main thread.
 */
public class NetworkManager {
    private static NetworkManager instance;
    private final Retrofit retrofit;

    private NetworkManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.getContext().getString(R.string.base_url))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static synchronized NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    private <T> T create(Class<T> api) {
        return retrofit.create(api);
    }

    private static <T> void toSubscribe(Observable<T> observable, ProgressSubscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /** "token_type access_token", as LoginActivity saves it. */
    private static String token() {
        return SPUtils.getString("sp_user_token", "");
    }

    /** The current company, as LoginActivity and MyCompanyActivity save it. */
    private static String companyId() {
        return SPUtils.getString("sp_user_companyid", "");
    }

    private static String userId() {
        return UserInfoManager.getUserInfo().getUserDetails().getId();
    }

    private static String userName() {
        return UserInfoManager.getUserInfo().getUserDetails().getName();
    }

    /** The signed-in user's membership in the current company. */
    private static BaseComEmployees employee() {
        List<BaseComEmployees> list = UserInfoManager.getUserInfo().getUserDetails().getBaseComEmployees();
        String companyId = companyId();
        for (BaseComEmployees e : list) {
            if (companyId.equals(e.getCompanyId())) {
                return e;
            }
        }
        return list.get(0);
    }

    private static String employeeId() {
        return employee().getEmployeeId();
    }

    public void login(ProgressSubscriber<LoginResult> subscriber, String username, String password) {
        toSubscribe(create(LoginApi.class).login(username, password), subscriber);
    }

    // ---- visitors ----

    public void getVisitorStatics(ProgressSubscriber<NetworklResult<List<VisitorStaticsResulet>>> subscriber, String date, int pageNo, int pageSize) {
        toSubscribe(create(VisitorStaticsApi.class).getVisitorStatics(token(), companyId(), date, pageNo, pageSize), subscriber);
    }

    public void visitorListAfter(ProgressSubscriber<NetworklResult<List<FcVisitor>>> subscriber, int pageNo, int pageSize) {
        toSubscribe(create(VisitorListAfterApi.class).visitorListAfter(token(), companyId(), pageNo, pageSize), subscriber);
    }

    public void visitorListBefore(ProgressSubscriber<NetworklResult<List<FcVisitor>>> subscriber, int pageNo, int pageSize) {
        toSubscribe(create(VisitorListBeforeApi.class).visitorListBefore(token(), companyId(), pageNo, pageSize), subscriber);
    }

    public void removeVisitor(ProgressSubscriber<NetworklResult<String>> subscriber, long endTime, String id) {
        toSubscribe(create(RemoveVisitorApi.class).removeVisitor(token(), endTime, id), subscriber);
    }

    public void uploadFile(ProgressSubscriber<NetworklResult<String>> subscriber, MultipartBody body) {
        toSubscribe(create(UploadFileApi.class).uploadFile(token(), body), subscriber);
    }

    public void saveVisitor(ProgressSubscriber<NetworklResult<String>> subscriber, String name, String phone, String cause, String floor,
                            String orgName, long startTime, long endTime, String photo) {
        toSubscribe(create(SaveVisitorApi.class).saveVisitor(token(), companyId(), userName(), name, phone, cause, floor, orgName,
                startTime, endTime, photo), subscriber);
    }

    public void visitorSearch(ProgressSubscriber<NetworklResult<List<VisitorSearchResulet>>> subscriber, String keyword, String id,
                              long startTime, long endTime, String typeName, String agreeStatus) {
        toSubscribe(create(VisitorSearchApi.class).visitorSearch(token(), companyId(), keyword, id, startTime, endTime, typeName, agreeStatus), subscriber);
    }

    public void getBlackList(ProgressSubscriber<NetworklResult<List<BlackListResulet>>> subscriber, String id, String name,
                             long startTime, long endTime, int pageNo, int pageSize) {
        toSubscribe(create(BlackListApi.class).getBlackList(token(), id, name, companyId(), startTime, endTime, pageNo, pageSize), subscriber);
    }
}
