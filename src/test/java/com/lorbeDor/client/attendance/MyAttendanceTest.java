/*
 * Robolectric checks of the signed-in employee's own attendance: today's punch screen, the
 * applications tabs with a date filter, the year statistics and a type's records. They also check
 * which statistics screen the statistics row opens and that a second sign-in on one day is
 * refused. A test may edit the server's store, then opens a screen and waits for an asynchronous
 * load to change a view. Only after that does it check texts, list sizes, toasts or the started
 * intent.
 */
package com.lorbeDor.client.attendance;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorbeDor.client.R;
import com.lorbeDor.client.attendance.statistics.MyAdminAttendanceStatisticsActivity;
import com.lorbeDor.client.attendance.statistics.MyAttendanceDetailActivity;
import com.lorbeDor.client.attendance.statistics.MyAttendanceStatisticsActivity;
import com.lorbeDor.client.attendance.statistics.MyAttendanceYearFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue "My attendance": today's punches, my applications, my statistics, my records of a type. */
public class MyAttendanceTest extends AttendanceTestBase {

    @Before
    public void signInZhangSan() {
        signIn(USER);
    }

    @Test
    public void todayShowsAndBothPunchesAreRecorded() {
        // The stored rule is changed in place before the screen loads it, and the status text
        // checked after each punch is the same whatever time the test runs.
        JsonObject rule = server.store().find("attendanceRules", "companyId", "c1");
        rule.addProperty("workStart", "24:00");
        rule.addProperty("workEnd", "00:00");
        final MyAttendanceActivity activity = open(MyAttendanceActivity.class);
        // A non-empty status marks the end of today's load.
        waitFor(() -> activity.goWorkStatusTv.getText().length() > 0);
        assertEquals("--:--", activity.goWorkTv.getText().toString());
        assertEquals("未打卡", activity.goWorkStatusTv.getText().toString());

        click(activity, R.id.btn_attendance);
        // The sign-in button turning disabled shows that the punch was stored and the screen
        // refreshed.
        waitFor(() -> !activity.btnSignIn.isEnabled());
        assertTrue(activity.goWorkTv.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals("正常", activity.goWorkStatusTv.getText().toString());

        click(activity, R.id.btn_signback);
        waitFor(() -> activity.offWorkTv.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals("正常", activity.offWorkStatusTv.getText().toString());
    }

    @Test
    public void myApplicationsListAndNarrowToAPickedRange() {
        MyApplyActivity activity = open(MyApplyActivity.class);
        final View[] pages = {page(activity, MyCardFragment.class), page(activity, MyLeaveFragment.class), page(activity, MyOvertimeFragment.class)};
        // The card, leave and overtime tabs each hold two applications before any filter.
        waitFor(() -> rows(pages[0], R.id.recyclerView) == 2 && rows(pages[1], R.id.recyclerView) == 2 && rows(pages[2], R.id.recyclerView) == 2);

        click(activity, R.id.iv_toolbar_right);
        // The last seven days through today keep one application in each tab.
        pick(day(-7), day(0));
        waitFor(() -> rows(pages[0], R.id.recyclerView) == 1 && rows(pages[1], R.id.recyclerView) == 1 && rows(pages[2], R.id.recyclerView) == 1);
        assertEquals("上班补卡", text(pages[0], R.id.tv_type));

        click(activity, R.id.iv_toolbar_right);
        // A range of today only leaves the card tab empty, which brings up its no-data view.
        pick(day(0), day(0));
        waitFor(() -> rows(pages[0], R.id.recyclerView) == 0);
        assertEquals(View.VISIBLE, pages[0].findViewById(R.id.rl_nodata).getVisibility());
    }

    @Test
    public void myStatisticsYearChartTotalsHistoryAndATotalsRecords() {
        // A sign-in at 08:50 and a sign-back at 18:10; the year totals are expected to show one in
        // type1 and none in type2.
        punch("e1", "1", date(2020, 3, 2), 8, 50);
        punch("e1", "2", date(2020, 3, 2), 18, 10);
        MyAttendanceStatisticsActivity activity = open(MyAttendanceStatisticsActivity.class);
        click(activity, R.id.tv_year);
        click(activity, R.id.tv_toolbar_right);
        pick(date(2020, 1, 1), null);
        final View year = page(activity, MyAttendanceYearFragment.class);
        // Waits for the picked year's total because the current year loads first.
        waitFor(() -> text(year, R.id.tv_type1).equals("1"));
        assertEquals("0", text(year, R.id.tv_type2));

        click(year, R.id.ll_type1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyAttendanceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("type"));
        // The record screen receives the type code and the start of the picked year.
        assertEquals(date(2020, 1, 1).getTimeInMillis(), detail.getLongExtra("startTime", 0));
    }

    @Test
    public void myRecordsOfOneTypeForARangeThenOneDay() {
        // Five days ago through the end of yesterday holds six records of type "1"; picking
        // yesterday alone leaves two.
        final Activity activity = open(MyAttendanceDetailActivity.class, "type", "1",
                "startTime", day(-5).getTimeInMillis(), "endTime", endOf(day(-1)));
        final View root = activity.getWindow().getDecorView();
        waitFor(() -> rows(root, R.id.recyclerView) == 6);

        click(activity, R.id.tv_toolbar_right);
        pick(day(-1), null);
        waitFor(() -> rows(root, R.id.recyclerView) == 2);
    }

    @Test
    public void statisticsRowOpensTheAdministratorsOnlyForAnAdministrator() {
        assertEquals(MyAdminAttendanceStatisticsActivity.class.getName(), statisticsOpened());
        // After signing in as a different account, the same row opens the employee's screen
        // instead.
        signIn("13800000002");
        assertEquals(MyAttendanceStatisticsActivity.class.getName(), statisticsOpened());
    }

    private static String statisticsOpened() {
        final MyAttendanceActivity activity = open(MyAttendanceActivity.class);
        click(activity, R.id.ll_attendance_statistics);
        // peek waits without removing the intent, and the get below then removes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aSecondSignInOfTheDayIsRefused() {
        final MyAttendanceActivity activity = open(MyAttendanceActivity.class);
        click(activity, R.id.btn_attendance);
        waitFor(() -> !activity.btnSignIn.isEnabled());
        // performClick runs the click listener even though the sign-in button is disabled, so the
        // second attempt reaches the server.
        click(activity, R.id.btn_attendance);
        waitFor(() -> "今天已签到".equals(ShadowToast.getTextOfLatestToast()));
        // The number of type "1" punches for e1 is still three after both taps, so the refused tap
        // stored nothing.
        assertEquals(3, server.store().where("punches", "employeeId", "e1", "signType", "1").size());
        assertFalse(activity.btnSignIn.isEnabled());
    }
}
