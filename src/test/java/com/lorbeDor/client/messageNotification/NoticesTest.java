/*
 * Tests the notification centre and the patch-card approval screens. The centre's rows start their
 * screens, with the three notice kinds told apart only by a "type" extra. On the approval screen,
 * page 0 of mFragmentList holds pending requests and page 1 holds history. Approving or refusing
 * moves a row from page 0 to page 1 and writes the new state into the server's store. The store is
 * also edited directly to force the history page's error and no-data states. The last test calls
 * approvePatchCard without any screen to check the server's refusals.
 */
package com.lorbeDor.client.messageNotification;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorbeDor.client.AppTestBase;
import com.lorbeDor.client.visitorstatistics.RecordActivity;
import com.lorbeDor.client.R;
import com.lorbeDor.client.network.bean.notice.SysnoticeResulet;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NoticesTest extends AppTestBase {

    /**
     * Returns -1 when there is no adapter or the list is not VISIBLE, so a wait such as rows(...)
     * == 0 cannot be met by an unbound or hidden list. Otherwise it returns the adapter's item
     * count.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Idling the main looper after the click runs the work the click posted, such as showing a
     * dialog or starting an activity, before the caller asserts.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Needs the fragment's view to exist, so it only works after setup(). Page 0 is the pending
     * list and page 1 the history list.
     */
    private static RecyclerView list(PatchCardActivity activity, int page) {
        return activity.mFragmentList.get(page).getView().findViewById(R.id.recy_list);
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each call sees only
     * the activity started by its own tap.
     */
    private static Intent opened(NotificationCenterActivity centre, int row) {
        tap(centre.findViewById(row));
        return shadowOf(centre).getNextStartedActivity();
    }

    @Test
    public void centreRowsOpenTheirLists() {
        NotificationCenterActivity centre = Robolectric.buildActivity(NotificationCenterActivity.class).setup().get();
        assertEquals(PatchCardActivity.class.getName(), opened(centre, R.id.ll_patchcard).getComponent().getClassName());
        Intent system = opened(centre, R.id.ll_system);
        assertEquals(NoticeListActivity.class.getName(), system.getComponent().getClassName());
        // The system, meeting and overtime rows all open NoticeListActivity and differ only in
        // this extra.
        assertEquals("system", system.getStringExtra("type"));
        assertEquals("meeting", opened(centre, R.id.ll_meeting).getStringExtra("type"));
        assertEquals("overtime", opened(centre, R.id.ll_overtime).getStringExtra("type"));
        assertEquals(RecordActivity.class.getName(), opened(centre, R.id.ll_visitor).getComponent().getClassName());
    }

    @Test
    public void approvingMovesTheRequestToHistoryAndRefusingToo() {
        signIn(USER);
        PatchCardActivity activity = Robolectric.buildActivity(PatchCardActivity.class).setup().get();
        // The screen starts with two pending and two handled requests.
        waitFor(() -> rows(list(activity, 0)) == 2 && rows(list(activity, 1)) == 2);

        tap(list(activity, 0).findViewHolderForAdapterPosition(0).itemView);
        // Tapping a pending row shows an alert dialog; its positive button approves. Afterwards
        // pending goes from 2 to 1 and history from 2 to 3.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> rows(list(activity, 0)) == 1 && rows(list(activity, 1)) == 3);
        // The server records state "2" and stores the signed-in user's name as the approver.
        assertEquals("2", Store.str(server.store().find("patchCards", "id", "pc2"), "state"));
        assertEquals("张三", Store.str(server.store().find("patchCards", "id", "pc2"), "approverName"));

        tap(list(activity, 0).findViewHolderForAdapterPosition(0).itemView);
        // The one row left is pc1. The negative button refuses it, which the server records as
        // state "3".
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        // An empty pending page is shown through its ll_nodata view.
        waitFor(() -> activity.mFragmentList.get(0).getView().findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE
                && rows(list(activity, 1)) == 4);
        assertEquals("3", Store.str(server.store().find("patchCards", "id", "pc1"), "state"));
    }

    @Test
    public void nonApproverIsToldSo() {
        // This account is signed in but is not an approver, so only the toast is expected.
        signIn("13800000002");
        Robolectric.buildActivity(PatchCardActivity.class).setup();
        waitFor(() -> "权限不足，您不是审批人".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void historyShowsNoDataAndErrorWithRetry() {
        signIn(USER);
        PatchCardActivity activity = Robolectric.buildActivity(PatchCardActivity.class).setup().get();
        // The same history view is kept across the re_flush taps below, so each reload is checked
        // on one fragment.
        View history = activity.mFragmentList.get(1).getView();
        waitFor(() -> rows(list(activity, 1)) == 2);
        assertEquals("已同意", ((TextView) list(activity, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_state)).getText());

        // A copy of approver ap1 is kept so it can be put back. With ap1 removed, the reload fails
        // and ll_error shows.
        JsonObject approver = server.store().find("approvers", "id", "ap1");
        server.store().remove("approvers", "id", "ap1");
        tap(history.findViewById(R.id.re_flush));
        waitFor(() -> history.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);

        server.store().insert("approvers", approver);
        // Removing every approved ("2") and refused ("3") card leaves history empty. The next
        // reload then shows ll_nodata and hides ll_error again.
        server.store().remove("patchCards", "state", "2");
        server.store().remove("patchCards", "state", "3");
        tap(history.findViewById(R.id.re_flush));
        waitFor(() -> history.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.findViewById(R.id.ll_error).getVisibility());
    }

    @Test
    public void systemNoticeOpensWithTitleDateAndContent() {
        signIn(USER);
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class,
                new Intent().putExtra("type", "system").putExtra("title", "系统通知")).setup().get();
        RecyclerView list = notices.findViewById(R.id.recy_list);
        waitFor(() -> rows(list) == 2);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent intent = shadowOf(notices).getNextStartedActivity();
        // The tapped notice travels whole as a Serializable under the "date" key. The detail
        // screen is then built from this same intent.
        SysnoticeResulet notice = (SysnoticeResulet) intent.getSerializableExtra("date");
        assertEquals("sn1", notice.getId());

        NotificationContentDetailActivity detail = Robolectric.buildActivity(NotificationContentDetailActivity.class, intent).setup().get();
        assertEquals("系统升级通知", detail.title.getText().toString());
        // The expected text is formatted at run time with the default time zone, so the assertion
        // holds in any zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1716195600000L)), detail.date.getText().toString());
        assertEquals("本周六 22:00 至 24:00 系统升级，期间暂停服务。", detail.content.getText().toString());
    }

    @Test
    public void serverRefusesHandledRequestsAndOtherCompanies() {
        signIn(USER);
        // A one-element array lets the lambda hand the result back to the test thread.
        final NetworklResult<?>[] got = new NetworklResult<?>[1];
        NetworkManager.getInstance().approvePatchCard(new ProgressSubscriber<>(RuntimeEnvironment.getApplication(),
                r -> got[0] = r, null, false, ""), "pc3", "3");
        waitFor(() -> got[0] != null);
        assertEquals("该申请已审批", got[0].getMessage());

        got[0] = null;
        NetworkManager.getInstance().approvePatchCard(new ProgressSubscriber<>(RuntimeEnvironment.getApplication(),
                r -> got[0] = r, null, false, ""), "pc5", "2");
        waitFor(() -> got[0] != null);
        assertEquals("没有该补卡申请", got[0].getMessage());
        assertEquals("1", Store.str(server.store().find("patchCards", "id", "pc5"), "state"));
    }
}
