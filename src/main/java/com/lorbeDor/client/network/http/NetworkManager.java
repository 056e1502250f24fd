/*
 * Keeps one Retrofit, built lazily by getInstance, and turns each public call into one request.
 * Each call makes a proxy for the matching API interface and fills in the token, the current
 * company and the signed-in user's id, name or per-company employee id, then hands the Observable
 * to toSubscribe. These values are read from preferences and UserInfoManager again at each call,
 * so a new login or a company switch is seen by the next request. Methods that use userId,
 * userName or employee need a user already stored in UserInfoManager; login and the calls that
 * send only the token do not.
 */
package com.lorbeDor.client.network.http;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.MyApplication;
import com.lorbeDor.client.network.api.address.SelectDepartmentListApi;
import com.lorbeDor.client.network.api.address.SelectEmployeeListApi;
import com.lorbeDor.client.network.bean.address.BaseEmpDepartment;
import com.lorbeDor.client.network.bean.user.UserDetails;
import com.lorbeDor.client.network.api.device.ControlDeviceNewApi;
import com.lorbeDor.client.network.api.device.ControlSceneApi;
import com.lorbeDor.client.network.api.device.DeviceRecordListApi;
import com.lorbeDor.client.network.api.device.DeviceTypeSearchApi;
import com.lorbeDor.client.network.api.deviceNew.ManufacturerGroupListApi;
import com.lorbeDor.client.network.api.deviceNew.SelectEmpRoomApi;
import com.lorbeDor.client.network.api.deviceNew.SelectNewsApi;
import com.lorbeDor.client.network.api.deviceNew.SelectRoomByIdApi;
import com.lorbeDor.client.network.api.login.LoginApi;
import com.lorbeDor.client.network.bean.device.DevRecord;
import com.lorbeDor.client.network.bean.device.DeviceResulet;
import com.lorbeDor.client.network.bean.deviceNew.BaseRoomGroupPo;
import com.lorbeDor.client.network.bean.deviceNew.DeviceGroupList;
import com.lorbeDor.client.network.bean.deviceNew.News;
import com.lorbeDor.client.network.api.bat.TempGetAlarmInfoApi;
import com.lorbeDor.client.network.api.bat.TempGetAlarmNumApi;
import com.lorbeDor.client.network.api.bat.TempGetFaceListApi;
import com.lorbeDor.client.network.api.dynamic.DeleteInteractApi;
import com.lorbeDor.client.network.api.dynamic.DeleteLikeApi;
import com.lorbeDor.client.network.api.dynamic.SaveLikeApi;
import com.lorbeDor.client.network.api.dynamic.SaveCommentApi;
import com.lorbeDor.client.network.api.dynamic.SaveInteractApi;
import com.lorbeDor.client.network.api.dynamic.SearchtInteractApi;
import com.lorbeDor.client.network.api.dynamic.SearchtInteractByIdApi;
import com.lorbeDor.client.network.api.dynamic.SelectCommentApi;
import com.lorbeDor.client.network.api.dynamic.SelectMyInteractApi;
import com.lorbeDor.client.network.api.blacklist.BlackListApi;
import com.lorbeDor.client.network.api.me.CheckVersonApi;
import com.lorbeDor.client.network.api.me.GetComPanyListApi;
import com.lorbeDor.client.network.api.me.IsVisitorUserApi;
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
import com.lorbeDor.client.network.api.meeting.ApproveOrderApi;
import com.lorbeDor.client.network.api.meeting.CancelOrderApi;
import com.lorbeDor.client.network.api.meeting.DeleteOrderApi;
import com.lorbeDor.client.network.api.meeting.MeetingScheduleApi;
import com.lorbeDor.client.network.api.meeting.MyMtOrderReviewApi;
import com.lorbeDor.client.network.api.meeting.RefuseOrderApi;
import com.lorbeDor.client.network.api.meeting.SearchMeetingHistoryApi;
import com.lorbeDor.client.network.api.meeting.SelectMeetingDetailApi;
import com.lorbeDor.client.network.api.meeting.SelectMeetingTypeApi;
import com.lorbeDor.client.network.api.meeting.SelectMtOrderReviewApi;
import com.lorbeDor.client.network.api.meeting.UpdateOrderApi;
import com.lorbeDor.client.network.api.notice.ApprovePatchCardApi;
import com.lorbeDor.client.network.api.notice.CheckAdminApi;
import com.lorbeDor.client.network.api.notice.SearchPatchCardApi;
import com.lorbeDor.client.network.api.notice.SysnoticeApi;
import com.lorbeDor.client.network.api.register.CheckEmpPhotoApi;
import com.lorbeDor.client.network.api.register.CheckSendApi;
import com.lorbeDor.client.network.api.register.ModifyPasswordApi;
import com.lorbeDor.client.network.api.register.RegisterPhoneApi;
import com.lorbeDor.client.network.api.register.SelectDepartmentApi;
import com.lorbeDor.client.network.api.register.SendVCodeApi;
import com.lorbeDor.client.network.bean.bat.CountPo;
import com.lorbeDor.client.network.bean.bat.DevAlarmInfoPo;
import com.lorbeDor.client.network.bean.dynamic.HdCommentPo;
import com.lorbeDor.client.network.bean.dynamic.HdInteract;
import com.lorbeDor.client.network.bean.dynamic.HdInteractPo;
import com.lorbeDor.client.network.bean.login.DeptTree;
import com.lorbeDor.client.network.bean.login.LoginResult;
import com.lorbeDor.client.network.bean.me.CheckVerson;
import com.lorbeDor.client.network.bean.meeting.MeetingType;
import com.lorbeDor.client.network.bean.meeting.MetingHistorySesulet;
import com.lorbeDor.client.network.bean.meeting.MtMeetingDetail;
import com.lorbeDor.client.network.bean.meeting.MtOrderReviewPo;
import com.lorbeDor.client.network.bean.notice.PatchCardResulet;
import com.lorbeDor.client.network.bean.notice.SysnoticeResulet;
import com.lorbeDor.client.network.bean.publicbean.AdminBean;
import com.lorbeDor.client.network.api.attendance.AdminFindEmpMonthApi;
import com.lorbeDor.client.network.api.attendance.FindAdminAttendanceByDayApi;
import com.lorbeDor.client.network.api.attendance.FindAdminAttendanceByDayCardApi;
import com.lorbeDor.client.network.api.attendance.FindAdminAttendanceByMonth2Api;
import com.lorbeDor.client.network.api.attendance.FindAdminAttendanceByYearApi;
import com.lorbeDor.client.network.api.attendance.FindAdminCurrentYearAttendanceApi;
import com.lorbeDor.client.network.api.attendance.FindMyAttendanceByMonthApi;
import com.lorbeDor.client.network.api.attendance.FindMyAttendanceByTypeApi;
import com.lorbeDor.client.network.api.attendance.FindTodayAttendanceApi;
import com.lorbeDor.client.network.api.attendance.SelectLeaveApi;
import com.lorbeDor.client.network.api.attendance.SelectLeaveByTimeApi;
import com.lorbeDor.client.network.api.attendance.SelectOvertimeApi;
import com.lorbeDor.client.network.api.attendance.SelectOvertimeByTimeApi;
import com.lorbeDor.client.network.api.attendance.SelectRepairRecordApi;
import com.lorbeDor.client.network.api.attendance.SelectRepairRecordByTimeApi;
import com.lorbeDor.client.network.api.attendance.SignBackApi;
import com.lorbeDor.client.network.api.attendance.SignInApi;
import com.lorbeDor.client.network.bean.attendance.AdminEmp;
import com.lorbeDor.client.network.bean.attendance.AttendenceStatisticsAdmin;
import com.lorbeDor.client.network.bean.attendance.KqAttendanceStatisticsPo;
import com.lorbeDor.client.network.bean.attendance.KqLeaveApplyPo;
import com.lorbeDor.client.network.bean.attendance.KqOvertimeApply;
import com.lorbeDor.client.network.bean.attendance.KqRepairRecord;
import com.lorbeDor.client.network.bean.publicbean.comPanyInfo;
import com.lorbeDor.client.network.bean.statistic.AdminDayRes;
import com.lorbeDor.client.network.bean.statistic.AllUser;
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
    /**
     * Set once by getInstance and never cleared, so one Retrofit serves the whole process.
     */
    private static NetworkManager instance;
    /**
     * Shared by every call through create, so the base URL, both timeouts and the Gson and RxJava
     * adapters apply to all requests alike.
     */
    private final Retrofit retrofit;

    /**
     * Private so that only getInstance builds it. It reads the base URL from resources through
     * MyApplication.getContext(), which must already return a context when the first call is made.
     */
    private NetworkManager() {
        // Waits up to 15 seconds to connect and 30 seconds between reads. No write timeout is set,
        // so OkHttp's default holds for uploads such as uploadFile.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Retrofit refuses a base URL whose path does not end in "/", so the base_url string must
        // keep its trailing slash. The RxJava2 adapter lets the API interfaces return Observable,
        // and the Gson converter fills the beans by field name.
        retrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.getContext().getString(R.string.base_url))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * synchronized makes the null check and the construction one step, so two threads calling at
     * once cannot build two clients.
     */
    public static synchronized NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    /**
     * Asks Retrofit for a new proxy of the interface on each call. The proxy only describes the
     * request; the request itself runs when toSubscribe subscribes.
     */
    private <T> T create(Class<T> api) {
        return retrofit.create(api);
    }

    /**
     * Nothing is sent before subscribe: the Retrofit Observable is cold, so each call to this
     * method sends one request. Because results come back on the main thread, the subscriber may
     * update views directly.
     */
    private static <T> void toSubscribe(Observable<T> observable, ProgressSubscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /** "token_type access_token", as LoginActivity saves it. */
    private static String token() {
        // Read from preferences on every call rather than cached, so the value follows the latest
        // saved login; it is "" until a login saves one.
        return SPUtils.getString("sp_user_token", "");
    }

    /** The current company, as LoginActivity and MyCompanyActivity save it. */
    private static String companyId() {
        // Read on every call, so a company switch takes effect on the next request without
        // rebuilding anything. It is also the value employee() matches memberships against.
        return SPUtils.getString("sp_user_companyid", "");
    }

    private static String userId() {
        // Dereferences the cached user without checks, so it may only run after login has stored a
        // user with its details. The same holds for userName and employee.
        return UserInfoManager.getUserInfo().getUserDetails().getId();
    }

    /**
     * Sent as the name of whoever acts, in saveVisitor, controlDeviceNew, controlScene and
     * approvePatchCard.
     */
    private static String userName() {
        return UserInfoManager.getUserInfo().getUserDetails().getName();
    }

    /** The signed-in user's membership in the current company. */
    private static BaseComEmployees employee() {
        // Needs a non-empty list: the loop below may find nothing, and the fallback then reads the
        // first entry.
        List<BaseComEmployees> list = UserInfoManager.getUserInfo().getUserDetails().getBaseComEmployees();
        String companyId = companyId();
        // Example: with memberships in companies A and B and B stored as current, this returns B's
        // entry, so employeeId() gives the id held in B.
        for (BaseComEmployees e : list) {
            if (companyId.equals(e.getCompanyId())) {
                return e;
            }
        }
        // Reached when no membership matches the stored company, for instance when none has been
        // saved; the first membership then stands in for it.
        return list.get(0);
    }

    /**
     * Taken from the current company's membership, so switching company can change it, while
     * userId() stays the same.
     */
    private static String employeeId() {
        return employee().getEmployeeId();
    }

    public void login(ProgressSubscriber<LoginResult> subscriber, String username, String password) {
        // Sends no token. The answer is a plain LoginResult that carries its own retCode and
        // message.
        toSubscribe(create(LoginApi.class).login(username, password), subscriber);
    }

    // ---- the update check, the visitor flag, and the calls of the screens LoginActivity and MeFragment open ----

    public void checkVerson(ProgressSubscriber<NetworklResult<CheckVerson>> subscriber) {
        // Every call from here on passes token() first. This one and isVisitorUser send nothing
        // else.
        toSubscribe(create(CheckVersonApi.class).checkVerson(token()), subscriber);
    }

    public void isVisitorUser(ProgressSubscriber<NetworklResult<Boolean>> subscriber) {
        toSubscribe(create(IsVisitorUserApi.class).isVisitorUser(token()), subscriber);
    }

    public void checkEmpPhoto(ProgressSubscriber<NetworklResult<Boolean>> subscriber, String phone) {
        toSubscribe(create(CheckEmpPhotoApi.class).checkEmpPhoto(token(), phone), subscriber);
    }

    public void sendVCode(ProgressSubscriber<NetworklResult<String>> subscriber, String phone) {
        toSubscribe(create(SendVCodeApi.class).sendVCode(token(), phone), subscriber);
    }

    public void checkSend(ProgressSubscriber<NetworklResult<Boolean>> subscriber, String phone, String code) {
        toSubscribe(create(CheckSendApi.class).checkSend(token(), phone, code), subscriber);
    }

    public void registerPhone(ProgressSubscriber<NetworklResult<String>> subscriber, String phone, String code) {
        // Registration step 1 sends the phone and code with password and name null. The
        // five-argument registerPhone below sends step 2 through the same API, and Java picks the
        // overload by argument count.
        toSubscribe(create(RegisterPhoneApi.class).registerPhone(token(), phone, code, null, null), subscriber);
    }

    public void modifyPassword(ProgressSubscriber<NetworklResult<String>> subscriber, String password, String phone) {
        // The order is password, then phone. Both are Strings, so swapped arguments still compile
        // and send each value in the other's place.
        toSubscribe(create(ModifyPasswordApi.class).modifyPassword(token(), password, phone), subscriber);
    }

    public void getComPanyList(ProgressSubscriber<NetworklResult<comPanyInfo>> subscriber) {
        // No company is sent, since one answer holds the profile together with every membership.
        toSubscribe(create(GetComPanyListApi.class).getComPanyList(token()), subscriber);
    }

    public void selectMyInteract(ProgressSubscriber<NetworklResult<List<HdInteractPo>>> subscriber, String userId, int pageNo, int pageSize) {
        // userId comes from the caller rather than from userId(), so any user's posts can be
        // listed, but only within the current company.
        toSubscribe(create(SelectMyInteractApi.class).selectInteract(token(), userId, companyId(), pageNo, pageSize), subscriber);
    }

    public void deleteInteract(ProgressSubscriber<NetworklResult<String>> subscriber, String msgId) {
        toSubscribe(create(DeleteInteractApi.class).deleteInteract(token(), msgId), subscriber);
    }

    public void saveLike(ProgressSubscriber<NetworklResult<String>> subscriber, String msgId, String userId) {
        // saveLike and deleteLike take the same pair, the post's id and a user id from the caller,
        // and differ only in the endpoint.
        toSubscribe(create(SaveLikeApi.class).saveLike(token(), msgId, userId), subscriber);
    }

    public void deleteLike(ProgressSubscriber<NetworklResult<String>> subscriber, String msgId, String userId) {
        toSubscribe(create(DeleteLikeApi.class).deleteLike(token(), msgId, userId), subscriber);
    }

    // ---- visitors ----

    public void getVisitorStatics(ProgressSubscriber<NetworklResult<List<VisitorStaticsResulet>>> subscriber, String date, int pageNo, int pageSize) {
        // date goes to the server as the caller wrote it; nothing here checks its format.
        toSubscribe(create(VisitorStaticsApi.class).getVisitorStatics(token(), companyId(), date, pageNo, pageSize), subscriber);
    }

    public void visitorListAfter(ProgressSubscriber<NetworklResult<List<FcVisitor>>> subscriber, int pageNo, int pageSize) {
        // visitorListAfter and visitorListBefore share their parameters and result type; only the
        // endpoint differs.
        toSubscribe(create(VisitorListAfterApi.class).visitorListAfter(token(), companyId(), pageNo, pageSize), subscriber);
    }

    public void visitorListBefore(ProgressSubscriber<NetworklResult<List<FcVisitor>>> subscriber, int pageNo, int pageSize) {
        toSubscribe(create(VisitorListBeforeApi.class).visitorListBefore(token(), companyId(), pageNo, pageSize), subscriber);
    }

    public void removeVisitor(ProgressSubscriber<NetworklResult<String>> subscriber, long endTime, String id) {
        // endTime comes before id, both in this signature and in the API call.
        toSubscribe(create(RemoveVisitorApi.class).removeVisitor(token(), endTime, id), subscriber);
    }

    public void uploadFile(ProgressSubscriber<NetworklResult<String>> subscriber, MultipartBody body) {
        // The caller builds the whole multipart body; only the token is added, and the String
        // answer is passed on unread.
        toSubscribe(create(UploadFileApi.class).uploadFile(token(), body), subscriber);
    }

    public void saveVisitor(ProgressSubscriber<NetworklResult<String>> subscriber, String name, String phone, String cause, String floor,
                            String orgName, long startTime, long endTime, String photo) {
        // userName() is inserted right after the company and ahead of the visitor's own name, so
        // the record carries both the signed-in user and the visitor. The eleven values are
        // positional and must keep this order.
        toSubscribe(create(SaveVisitorApi.class).saveVisitor(token(), companyId(), userName(), name, phone, cause, floor, orgName,
                startTime, endTime, photo), subscriber);
    }

    public void visitorSearch(ProgressSubscriber<NetworklResult<List<VisitorSearchResulet>>> subscriber, String keyword, String id,
                              long startTime, long endTime, String typeName, String agreeStatus) {
        // agreeStatus takes the codes VisitorSearchResulet lists. Times are primitive longs, so a
        // value must always be given.
        toSubscribe(create(VisitorSearchApi.class).visitorSearch(token(), companyId(), keyword, id, startTime, endTime, typeName, agreeStatus), subscriber);
    }

    public void getBlackList(ProgressSubscriber<NetworklResult<List<BlackListResulet>>> subscriber, String id, String name,
                             long startTime, long endTime, int pageNo, int pageSize) {
        // Here the company goes third, after the caller's id and name, unlike most calls, which
        // put it right after the token. The order must match BlackListApi.
        toSubscribe(create(BlackListApi.class).getBlackList(token(), id, name, companyId(), startTime, endTime, pageNo, pageSize), subscriber);
    }

    // ---- device control ----
    public void controlDeviceNew(ProgressSubscriber<NetworklResult<String>> subscriber, String sourceId, String attrs,
                                 String deviceMac, String supplier) {
        // The signed-in user's name and id are added ahead of the device fields, so the control is
        // sent together with whoever issued it. attrs is passed as a single string that the caller
        // builds.
        toSubscribe(create(ControlDeviceNewApi.class).controlDeviceNew(token(), companyId(), userName(), userId(),
                sourceId, attrs, deviceMac, supplier), subscriber);
    }

    // ---- device tab ----
    public void selectEmpRoom(ProgressSubscriber<NetworklResult<BaseRoomGroupPo>> subscriber) {
        // Uses the per-company employee id, so the rooms come back for the signed-in user in the
        // current company. selectRoomById, by contrast, needs only the room id.
        toSubscribe(create(SelectEmpRoomApi.class).selectEmpRoom(token(), companyId(), employeeId()), subscriber);
    }

    public void selectRoomById(ProgressSubscriber<NetworklResult<BaseRoomGroupPo>> subscriber, String roomId) {
        toSubscribe(create(SelectRoomByIdApi.class).selectRoomById(token(), companyId(), roomId), subscriber);
    }

    public void selectNews(ProgressSubscriber<NetworklResult<List<News>>> subscriber, String nType, int pageNo, int pageSize) {
        // No company is sent, so the news list does not depend on the current company.
        toSubscribe(create(SelectNewsApi.class).selectNews(token(), nType, pageNo, pageSize), subscriber);
    }

    public void controlScene(ProgressSubscriber<NetworklResult<String>> subscriber, String sceneId) {
        // sceneId is sent before the user's name and id, the same pair controlDeviceNew adds.
        toSubscribe(create(ControlSceneApi.class).controlScene(token(), companyId(), sceneId, userName(), userId()), subscriber);
    }

    public void deviceRecordList(ProgressSubscriber<NetworklResult<List<DevRecord>>> subscriber, String type, int pageNo, int pageSize) {
        // This overload has no user and no time range; the one at the end adds userId() and a
        // start and end time. Java tells them apart by parameter types: (String, int, int) here
        // against (String, long, long, int, int).
        toSubscribe(create(DeviceRecordListApi.class).deviceRecordList(token(), companyId(), type, pageNo, pageSize), subscriber);
    }

    public void manufacturerGroupList(ProgressSubscriber<NetworklResult<List<DeviceGroupList>>> subscriber, int pageNo, int pageSize) {
        // Sends no company, so the device library is the same whichever company is current.
        toSubscribe(create(ManufacturerGroupListApi.class).manufacturerGroupList(token(), pageNo, pageSize), subscriber);
    }

    public void getTypeDevice(ProgressSubscriber<NetworklResult<List<DeviceResulet>>> subscriber, String key) {
        // Here the employee id goes before the company id, the reverse of selectEmpRoom. key is
        // passed as the caller gives it.
        toSubscribe(create(DeviceTypeSearchApi.class).deviceTypeSearch(token(), employeeId(), companyId(), key), subscriber);
    }

    // ---- meetings ----
    public void meetingSchedule(ProgressSubscriber<NetworklResult<List<MtOrderReviewPo>>> subscriber, int pageNo, int pageSize, long startTime, long endTime) {
        // Paging comes before the time range here, while the attendance ...ByTime calls put the
        // times first. int arguments widen to long, so swapped int values compile without warning.
        toSubscribe(create(MeetingScheduleApi.class).meetingSchedule(token(), companyId(), pageNo, pageSize, startTime, endTime), subscriber);
    }

    public void myMtOrderReview(ProgressSubscriber<NetworklResult<List<MtOrderReviewPo>>> subscriber, int pageNo, int pageSize, long startTime, long endTime) {
        // Adds userId(), so only the signed-in user's bookings in the current company come back,
        // within the same kind of range as meetingSchedule.
        toSubscribe(create(MyMtOrderReviewApi.class).myMtOrderReview(token(), companyId(), userId(), pageNo, pageSize, startTime, endTime), subscriber);
    }

    public void selectMtOrderReview(ProgressSubscriber<NetworklResult<List<MtOrderReviewPo>>> subscriber, String reviewStatus, int pageNo, int pageSize, long startTime, long endTime) {
        // reviewStatus takes MtOrderReviewPo's codes, for example "1" for the bookings waiting for
        // review.
        toSubscribe(create(SelectMtOrderReviewApi.class).selectMtOrderReview(token(), companyId(), reviewStatus, pageNo, pageSize, startTime, endTime), subscriber);
    }

    public void cancelOrder(ProgressSubscriber<NetworklResult<String>> subscriber, String onceId) {
        // cancelOrder, deleteOrder, approveOrder and refuseOrder send the same pair, the booking's
        // onceId and userId() as the one acting, and differ only in the endpoint. No company is
        // sent.
        toSubscribe(create(CancelOrderApi.class).cancelOrder(token(), onceId, userId()), subscriber);
    }

    public void deleteOrder(ProgressSubscriber<NetworklResult<String>> subscriber, String onceId) {
        toSubscribe(create(DeleteOrderApi.class).deleteOrder(token(), onceId, userId()), subscriber);
    }

    public void approveOrder(ProgressSubscriber<NetworklResult<String>> subscriber, String onceId) {
        toSubscribe(create(ApproveOrderApi.class).approveOrder(token(), onceId, userId()), subscriber);
    }

    public void refuseOrder(ProgressSubscriber<NetworklResult<String>> subscriber, String onceId) {
        toSubscribe(create(RefuseOrderApi.class).refuseOrder(token(), onceId, userId()), subscriber);
    }

    public void updateOrder(ProgressSubscriber<NetworklResult<String>> subscriber, String onceId, long startTime, long endTime) {
        // The new start and end, in epoch ms, go out with userId() as the one making the change,
        // as in the other order calls.
        toSubscribe(create(UpdateOrderApi.class).updateOrder(token(), onceId, userId(), startTime, endTime), subscriber);
    }

    public void searchMeetingHistory(ProgressSubscriber<NetworklResult<List<MetingHistorySesulet>>> subscriber, int pageNo, int pageSize, String roomId) {
        // The caller gives paging first and then the room, but the API takes the room first; the
        // reordering happens here.
        toSubscribe(create(SearchMeetingHistoryApi.class).searchMeetingHistory(token(), companyId(), roomId, pageNo, pageSize), subscriber);
    }

    public void selectMeetingType(ProgressSubscriber<NetworklResult<List<MeetingType>>> subscriber) {
        toSubscribe(create(SelectMeetingTypeApi.class).selectMeetingType(token(), companyId()), subscriber);
    }

    public void selectMeetingDetail(ProgressSubscriber<NetworklResult<MtMeetingDetail>> subscriber, String onceId) {
        // Only the booking's onceId is sent, with no company and no user.
        toSubscribe(create(SelectMeetingDetailApi.class).selectMeetingDetail(token(), onceId), subscriber);
    }

    // ---- notices ----

    public void checkAdmin(ProgressSubscriber<NetworklResult<List<AdminBean>>> subscriber) {
        // Answers with a list of AdminBean for the signed-in employee in the current company. Its
        // approverType is the kind of value searchPatchCard takes.
        toSubscribe(create(CheckAdminApi.class).checkAdmin(token(), companyId(), employeeId()), subscriber);
    }

    public void searchPatchCard(ProgressSubscriber<NetworklResult<List<PatchCardResulet>>> subscriber, String state, int pageNo, int pageSize, String approverType) {
        // approverType comes from the caller, as AdminBean carries it. state takes
        // PatchCardResulet's codes, such as "1" for waiting.
        toSubscribe(create(SearchPatchCardApi.class).searchPatchCard(token(), companyId(), employeeId(), state, pageNo, pageSize, approverType), subscriber);
    }

    public void approvePatchCard(ProgressSubscriber<NetworklResult<String>> subscriber, String id, String state) {
        // state is the decision in PatchCardResulet's codes: "2" approves and "3" refuses. The
        // approver is sent both as employeeId() and as userName().
        toSubscribe(create(ApprovePatchCardApi.class).approvePatchCard(token(), id, state, companyId(), employeeId(), userName()), subscriber);
    }

    public void getSysnotice(ProgressSubscriber<NetworklResult<List<SysnoticeResulet>>> subscriber, String type, int pageNo, int pageSize) {
        // type and paging pass through unchanged, scoped to the current company.
        toSubscribe(create(SysnoticeApi.class).getSysnotice(token(), companyId(), type, pageNo, pageSize), subscriber);
    }

    // ---- epidemic ----

    public void tempGetAlarmNum(ProgressSubscriber<NetworklResult<Integer>> subscriber, Long startTime, Long endTime) {
        // Takes boxed Longs, so callers may pass null for either end; tempGetFaceList takes
        // primitive longs and cannot.
        toSubscribe(create(TempGetAlarmNumApi.class).tempGetAlarmNum(token(), companyId(), startTime, endTime), subscriber);
    }

    public void tempGetFaceList(ProgressSubscriber<NetworklResult<CountPo>> subscriber, String name, int pageNo, int pageSize,
                                long startTime, long endTime) {
        // Paging comes before the times here but after them in tempGetAlarmInfo. The answer is a
        // single CountPo, not a list.
        toSubscribe(create(TempGetFaceListApi.class).tempGetFaceList(token(), companyId(), name, pageNo, pageSize,
                startTime, endTime), subscriber);
    }

    public void tempGetAlarmInfo(ProgressSubscriber<NetworklResult<List<DevAlarmInfoPo>>> subscriber, String name,
                                 Long startTime, Long endTime, int pageNo, int pageSize) {
        toSubscribe(create(TempGetAlarmInfoApi.class).tempGetAlarmInfo(token(), companyId(), name, startTime, endTime,
                pageNo, pageSize), subscriber);
    }

    // ---- attendance ----

    public void selectRepairRecord(ProgressSubscriber<NetworklResult<List<KqRepairRecord>>> subscriber, int pageNo, int pageSize) {
        // No company is sent, because the per-company employee id already names the signed-in user
        // in the current company. The other attendance calls without an employee argument work the
        // same way.
        toSubscribe(create(SelectRepairRecordApi.class).selectRepairRecord(token(), employeeId(), pageNo, pageSize), subscriber);
    }

    public void selectRepairRecordByTime(ProgressSubscriber<NetworklResult<List<KqRepairRecord>>> subscriber, long startTime, long endTime, int pageNo, int pageSize) {
        // Like selectRepairRecord, but limited to startTime through endTime in epoch ms. In every
        // ...ByTime call the times come before paging.
        toSubscribe(create(SelectRepairRecordByTimeApi.class).selectRepairRecordByTime(token(), employeeId(), startTime, endTime, pageNo, pageSize), subscriber);
    }

    public void selectLeave(ProgressSubscriber<NetworklResult<List<KqLeaveApplyPo>>> subscriber, int pageNo, int pageSize) {
        toSubscribe(create(SelectLeaveApi.class).selectLeave(token(), employeeId(), pageNo, pageSize), subscriber);
    }

    public void selectLeaveByTime(ProgressSubscriber<NetworklResult<List<KqLeaveApplyPo>>> subscriber, long startTime, long endTime, int pageNo, int pageSize) {
        toSubscribe(create(SelectLeaveByTimeApi.class).selectLeaveByTime(token(), employeeId(), startTime, endTime, pageNo, pageSize), subscriber);
    }

    public void selectOvertime(ProgressSubscriber<NetworklResult<List<KqOvertimeApply>>> subscriber, int pageNo, int pageSize) {
        toSubscribe(create(SelectOvertimeApi.class).selectOvertime(token(), employeeId(), pageNo, pageSize), subscriber);
    }

    public void selectOvertimeByTime(ProgressSubscriber<NetworklResult<List<KqOvertimeApply>>> subscriber, long startTime, long endTime, int pageNo, int pageSize) {
        toSubscribe(create(SelectOvertimeByTimeApi.class).selectOvertimeByTime(token(), employeeId(), startTime, endTime, pageNo, pageSize), subscriber);
    }

    /** date: the period when there is no range ("1" today, "3" this month). */
    public void findAdminAttendanceByDay(ProgressSubscriber<NetworklResult<List<AdminDayRes>>> subscriber, long startTime, long endTime, String date) {
        // Answers with AdminDayRes entries of the current company for the period given by the
        // range or by date.
        toSubscribe(create(FindAdminAttendanceByDayApi.class).findAdminAttendanceByDay(token(), companyId(), startTime, endTime, date), subscriber);
    }

    public void findAdminAttendanceByDayCard(ProgressSubscriber<NetworklResult<AllUser>> subscriber, long startTime, long endTime, String date) {
        // Takes the same inputs as findAdminAttendanceByDay, but answers with one AllUser holding
        // the punched and total counts.
        toSubscribe(create(FindAdminAttendanceByDayCardApi.class).findAdminAttendanceByDayCard(token(), companyId(), startTime, endTime, date), subscriber);
    }

    public void findAdminAttendanceByMonth2(ProgressSubscriber<NetworklResult<List<AttendenceStatisticsAdmin>>> subscriber, long startTime, long endTime, String date) {
        toSubscribe(create(FindAdminAttendanceByMonth2Api.class).findAdminAttendanceByMonth2(token(), companyId(), startTime, endTime, date), subscriber);
    }

    /** employeeId null: every employee of the company. */
    public void findMyAttendanceByMonth(ProgressSubscriber<NetworklResult<List<KqAttendanceStatisticsPo>>> subscriber, String employeeId, long startTime, long endTime) {
        // employeeId comes from the caller, not from employeeId(), so any employee, or null, can
        // be asked for.
        toSubscribe(create(FindMyAttendanceByMonthApi.class).findMyAttendanceByMonth(token(), companyId(), employeeId, startTime, endTime), subscriber);
    }

    public void findMyAttendanceByType(ProgressSubscriber<NetworklResult<List<KqAttendanceStatisticsPo>>> subscriber, String type, String employeeId, long startTime, long endTime, String queryType) {
        // type and queryType are both Strings and positional, with the employee between them;
        // swapping them still compiles.
        toSubscribe(create(FindMyAttendanceByTypeApi.class).findMyAttendanceByType(token(), companyId(), type, employeeId, startTime, endTime, queryType), subscriber);
    }

    public void adminFindEmpMonth(ProgressSubscriber<NetworklResult<List<AdminEmp>>> subscriber, long startTime, long endTime, String time) {
        // time is a String passed as given, alongside the numeric range.
        toSubscribe(create(AdminFindEmpMonthApi.class).adminFindEmpMonth(token(), companyId(), startTime, endTime, time), subscriber);
    }

    public void findAdminCurrentYearAttendance(ProgressSubscriber<NetworklResult<List<AttendenceStatisticsAdmin>>> subscriber, String employeeId) {
        // No company is sent; the employee id alone picks whose current year is counted.
        toSubscribe(create(FindAdminCurrentYearAttendanceApi.class).findAdminCurrentYearAttendance(token(), employeeId), subscriber);
    }

    public void findAdminAttendanceByYear(ProgressSubscriber<NetworklResult<List<AttendenceStatisticsAdmin>>> subscriber, String employeeId, long startTime, long endTime) {
        // Works like findAdminCurrentYearAttendance, but for the range the caller gives.
        toSubscribe(create(FindAdminAttendanceByYearApi.class).findAdminAttendanceByYear(token(), employeeId, startTime, endTime), subscriber);
    }

    public void findTodayAttendance(ProgressSubscriber<NetworklResult<KqAttendanceStatisticsPo>> subscriber) {
        // findTodayAttendance, signIn and signBack each send only the signed-in employee's
        // per-company id. No time goes out, so the device clock plays no part in a punch.
        toSubscribe(create(FindTodayAttendanceApi.class).findTodayAttendance(token(), employeeId()), subscriber);
    }

    public void signIn(ProgressSubscriber<NetworklResult<KqAttendanceStatisticsPo>> subscriber) {
        toSubscribe(create(SignInApi.class).signIn(token(), employeeId()), subscriber);
    }

    public void signBack(ProgressSubscriber<NetworklResult<KqAttendanceStatisticsPo>> subscriber) {
        toSubscribe(create(SignBackApi.class).signBack(token(), employeeId()), subscriber);
    }

    // ---- posts ----

    /** The current company's posts; a content filters them by their text (null: all). */
    public void searchInteract(ProgressSubscriber<NetworklResult<List<HdInteractPo>>> subscriber, String content, int pageNo, int pageSize) {
        // Uses the same API method name, selectInteract, as SelectMyInteractApi, but on a
        // different interface. The last argument is always null here.
        toSubscribe(create(SearchtInteractApi.class).selectInteract(token(), content, companyId(), pageNo, pageSize, null), subscriber);
    }

    /** The post of that id, as a list of one. */
    public void selectInteractById(ProgressSubscriber<NetworklResult<List<HdInteractPo>>> subscriber, String id) {
        // Asks for page 1 with size 1, so at most that one post comes back, still within the
        // current company.
        toSubscribe(create(SearchtInteractByIdApi.class).selectInteract(token(), id, companyId(), 1, 1), subscriber);
    }

    public void selectComment(ProgressSubscriber<NetworklResult<List<HdCommentPo>>> subscriber, String msgId, int pageNo, int pageSize) {
        // This API takes paging as Strings, so String.valueOf turns, for example, 2 and 20 into
        // "2" and "20".
        toSubscribe(create(SelectCommentApi.class).selectComment(token(), msgId, companyId(), String.valueOf(pageNo),
                String.valueOf(pageSize)), subscriber);
    }

    /** A comment of the signed-in user on the post, written now. */
    public void saveComment(ProgressSubscriber<NetworklResult<String>> subscriber, String msgId, String content) {
        // The comment's time is the device clock at sending, in epoch ms. The argument before
        // content is always null here.
        toSubscribe(create(SaveCommentApi.class).saveComment(token(), msgId, userId(), null, content,
                System.currentTimeMillis()), subscriber);
    }

    /** A post of the signed-in user in the current company, published now; picture: URLs joined by ",". */
    public void saveInteract(ProgressSubscriber<NetworklResult<HdInteract>> subscriber, String content, String picture) {
        // The publish time comes from the device clock at sending, the same way as saveComment's
        // time.
        toSubscribe(create(SaveInteractApi.class).saveInteract(token(), userId(), companyId(), content, picture,
                System.currentTimeMillis()), subscriber);
    }

    // ---- home ----

    /** The current company's departments whose name or pinyin holds queryString ("" : all). */
    public void selectDepartmentList(ProgressSubscriber<NetworklResult<List<BaseEmpDepartment>>> subscriber, String queryString, int pageNo, int pageSize) {
        toSubscribe(create(SelectDepartmentListApi.class).selectDepartmentList(token(), companyId(), queryString, pageNo, pageSize), subscriber);
    }

    /** The current company's people, sorted by pinyin; departmentId and queryString narrow them when not empty. */
    public void selectEmployeeList(ProgressSubscriber<NetworklResult<List<UserDetails>>> subscriber, String departmentId, String queryString, int pageNo, int pageSize) {
        toSubscribe(create(SelectEmployeeListApi.class).selectEmployeeList(token(), companyId(), departmentId, queryString, pageNo, pageSize), subscriber);
    }

    // ---- account ----

    /** Registration step 2: the phone whose code step 1 checked (code null), its password and the user's name. */
    public void registerPhone(ProgressSubscriber<NetworklResult<String>> subscriber, String phone, String code, String password, String name) {
        // Step 2 reuses the step-1 API, now with password and name filled in. Java chooses this
        // overload over the three-argument one by argument count.
        toSubscribe(create(RegisterPhoneApi.class).registerPhone(token(), phone, code, password, name), subscriber);
    }

    public void selectDepartment(ProgressSubscriber<NetworklResult<List<DeptTree>>> subscriber, String companyId) {
        // The company comes from the caller, not from companyId(), so the department tree of any
        // company id can be read.
        toSubscribe(create(SelectDepartmentApi.class).selectDepartment(token(), companyId), subscriber);
    }

    /** The signed-in user's records in the current company; a time of 0 leaves that end of the range open. */
    public void deviceRecordList(ProgressSubscriber<NetworklResult<List<DevRecord>>> subscriber, String type, long startTime, long endTime, int pageNo, int pageSize) {
        // Unlike the shorter overload, this one adds userId() and so limits the records to the
        // signed-in user.
        toSubscribe(create(DeviceRecordListApi.class).deviceRecordList(token(), companyId(), userId(), type, startTime, endTime, pageNo, pageSize), subscriber);
    }
}
