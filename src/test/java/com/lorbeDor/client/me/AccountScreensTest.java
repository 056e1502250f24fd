/*
 * Covers the company list and join screen, the profile editor, the user's own posts, and the
 * device record list, with USER signed in before each test. Screens are built directly. list()
 * waits until a list holds the expected row count and its first row is laid out; row() then reads
 * view holders without further waiting, so it only suits positions already laid out. Effects are
 * checked on SPUtils values, on stored records in server.store(), and on recorded intents and
 * dialogs.
 */
package com.lorbeDor.client.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbeDor.client.AppTestBase;
import com.lorbeDor.client.R;
import com.lorbeDor.client.dialog.PhotoSelectDialog;
import com.lorbeDor.client.dialog.UIEditAlertDialog;
import com.lorbeDor.client.dialog.UIOneWhellAlertDialog;
import com.lorbeDor.client.dynamic.DynamicDetailActivity;
import com.lorbeDor.client.registerAndLogin.LoginActivity;
import com.lorbeDor.client.registerAndLogin.SelectDeptActivity;
import com.lorbeDor.client.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.addapp.pickers.widget.WheelListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4-6 of "Account" and the device records: 张三 (u1) signed in, company c1. */
public class AccountScreensTest extends AppTestBase {

    @Before
    public void signInUser() {
        signIn(USER);
    }

    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The list once it holds that many rows, all laid out. */
    private static RecyclerView list(Activity a, int id, int rows) {
        RecyclerView list = a.findViewById(id);
        // The wait needs three things: an adapter, exactly the expected count, and row 0 bound.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String next(Activity a) {
        // Consumes the next started intent and returns its target class name.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void myCompaniesSwitchTheCurrentOneAndJoinOpens() {
        // A one-element array lets the lambda record that the switch fired the device-update
        // callback.
        boolean[] reloaded = new boolean[1];
        // The callback is static, so the finally block resets it to null for later tests.
        MyCompanyActivity.setDeviceUpdate(() -> reloaded[0] = true);
        try {
            MyCompanyActivity a = Robolectric.buildActivity(MyCompanyActivity.class).setup().get();
            RecyclerView list = list(a, R.id.recy_list, 2);
            assertEquals("示例物业公司", text(row(list, 1), R.id.tv_company));
            tap(row(list, 1));
            // Picking row 1 stores index 1 and that company's id, c2.
            assertEquals(1, SPUtils.getInt("sp_user_index", 0));
            assertEquals("c2", SPUtils.getString("sp_user_companyid", ""));
            assertTrue(reloaded[0]);
            tap(a.findViewById(R.id.tv_toolbar_right));
            Intent join = shadowOf(a).getNextStartedActivity();
            assertEquals(JoinCompanyActivity.class.getName(), join.getComponent().getClassName());
            // The default here is true, so reading false proves the extra was sent as false.
            assertFalse(join.getBooleanExtra("isNoCompany", true));
        } finally {
            MyCompanyActivity.setDeviceUpdate(null);
        }
        // without a company there is no screen to go back to: back leads to the login
        Intent noCompany = new Intent(RuntimeEnvironment.getApplication(), JoinCompanyActivity.class).putExtra("isNoCompany", true);
        JoinCompanyActivity join = Robolectric.buildActivity(JoinCompanyActivity.class, noCompany).setup().get();
        tap(join.findViewById(R.id.iv_toolbar_back));
        assertEquals(LoginActivity.class.getName(), next(join));
    }

    @Test
    public void profileShowsTheUserAndItsRowsOpenTheirPickers() {
        PersonActivity a = Robolectric.buildActivity(PersonActivity.class).setup().get();
        assertEquals("张三", text(a.getWindow().getDecorView(), R.id.et_username));
        assertEquals("男", a.sexTv.getText().toString());
        assertEquals("研发部", a.deptTv.getText().toString());
        assertEquals("工程师", a.positionTv.getText().toString());

        tap(a.findViewById(R.id.ll_sex));
        Dialog wheel = ShadowDialog.getLatestDialog();
        assertTrue(wheel instanceof UIOneWhellAlertDialog);
        WheelListView items = wheel.findViewById(R.id.wv_left);
        // Clicks item 1, the wheel's second option; the submit tap below applies it.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        tap(wheel.findViewById(R.id.tv_submit));
        assertEquals("女", a.sexTv.getText().toString());

        tap(a.findViewById(R.id.ll_select_photo));
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo instanceof PhotoSelectDialog);
        tap(photo.findViewById(R.id.tv_select_photo));
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(a).getNextStartedActivity().getAction());

        tap(a.findViewById(R.id.ll_dept));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(SelectDeptActivity.class.getName(), pick.getComponent().getClassName());
        // The department picker is scoped to the current company, c1.
        assertEquals("c1", pick.getStringExtra("companyId"));
        // The deptName and deptId result extras update the shown department immediately.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("deptName", "行政部").putExtra("deptId", "d2"));
        assertEquals("行政部", a.deptTv.getText().toString());

        tap(a.findViewById(R.id.ll_position));
        Dialog position = ShadowDialog.getLatestDialog();
        assertTrue(position instanceof UIEditAlertDialog);
        assertEquals("职位", text(position.getWindow().getDecorView(), R.id.tx_title));
        ((EditText) position.findViewById(R.id.et_content)).setText("经理");
        // OK closes the dialog and copies its text into the position field.
        tap(position.findViewById(R.id.tv_ok));
        assertFalse(position.isShowing());
        assertEquals("经理", a.positionTv.getText().toString());
        tap(a.findViewById(R.id.ll_position));
        position = ShadowDialog.getLatestDialog();
        ((EditText) position.findViewById(R.id.et_content)).setText("主管");
        // Cancel closes the dialog and keeps the last value accepted with OK.
        tap(position.findViewById(R.id.tv_cancel));
        assertFalse(position.isShowing());
        assertEquals("经理", a.positionTv.getText().toString());
    }

    @Test
    public void myPostsLikeUnlikeOpenAndDelete() {
        MyDynamicActivity a = Robolectric.buildActivity(MyDynamicActivity.class).setup().get();
        RecyclerView list = list(a, R.id.recyclerView, 1);
        // u1's own post p2 starts with one like from another user.
        assertEquals("赞 1", text(row(list, 0), R.id.tv_like));
        tap(row(list, 0).findViewById(R.id.tv_like));
        // Liking switches the label to its liked form with a count of 2, and stores one like for
        // u1.
        waitFor(() -> "已赞 2".equals(text(row(list, 0), R.id.tv_like)));
        assertEquals(1, server.store().where("likes", "msgId", "p2", "userId", "u1").size());
        tap(row(list, 0).findViewById(R.id.tv_like));
        waitFor(() -> "赞 1".equals(text(row(list, 0), R.id.tv_like)));
        assertTrue(server.store().where("likes", "msgId", "p2", "userId", "u1").isEmpty());

        // Tapping the row body opens the detail for p2.
        tap(row(list, 0));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p2", detail.getStringExtra("id"));

        // Deleting the only post empties the list, so the no-data view appears and p2 is removed
        // from the store.
        tap(row(list, 0).findViewById(R.id.tv_delete));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> a.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        assertTrue(server.store().where("posts", "id", "p2").isEmpty());
    }

    @Test
    public void deviceRecordsAreTheUsersOwnInTheCompany() {
        DeviceRecordListActivity a = Robolectric.buildActivity(DeviceRecordListActivity.class).setup().get();
        // c1's device log holds 22 records, 16 of them 张三's
        RecyclerView list = list(a, R.id.recyclerView, 16);
        // Row 0 is the first of u1's records in the order the screen lists them.
        assertEquals("会议室空调", text(row(list, 0), R.id.tv_name));
    }
}
