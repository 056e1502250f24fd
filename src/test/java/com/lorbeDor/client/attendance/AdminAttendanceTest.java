/*
 * Robolectric checks of the administrator's attendance statistics: the day, month and year tabs of
 * the statistics screen, the per-day punch list, the per-type lists, the staff list, and direct
 * NetworkManager calls whose day and month rows are checked field by field. Screens load
 * asynchronously when opened or when a date is picked, so each check first waits for a text view
 * or adapter count to reach its expected value and only then asserts the rest. Punches and
 * overtime applications go into the server's store before the screen or call that must see them.
 * started removes the next started intent, so each tap's intent is read before the next tap.
 */
package com.lorbeDor.client.attendance;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorbeDor.client.R;
import com.lorbeDor.client.attendance.statistics.AdminAttendDayFragment;
import com.lorbeDor.client.attendance.statistics.AdminAttendMonthFragment;
import com.lorbeDor.client.attendance.statistics.AdminAttendPeopleDetails2Activity;
import com.lorbeDor.client.attendance.statistics.AdminAttendPeopleDetailsActivity;
import com.lorbeDor.client.attendance.statistics.AdminAttendPeopleMonthYearDetailsActivity;
import com.lorbeDor.client.attendance.statistics.AdminAttendPeopleYearDetailsActivity;
import com.lorbeDor.client.attendance.statistics.AdminAttendYearFragment;
import com.lorbeDor.client.attendance.statistics.AdminStaffListActivity;
import com.lorbeDor.client.attendance.statistics.MyAdminAttendanceStatisticsActivity;
import com.lorbeDor.client.network.bean.attendance.AttendenceStatisticsAdmin;
import com.lorbeDor.client.network.bean.statistic.AdminDayRes;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;

import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Issue "Attendance statistics for administrators": day, month, year, a day's punches, the staff. */
public class AdminAttendanceTest extends AttendanceTestBase {

    @Before
    public void signInTheAdministrator() {
        signIn(USER);
    }

    @Test
    public void dayCountsStaffHistoryAndDrillDown() {
        MyAdminAttendanceStatisticsActivity activity = open(MyAdminAttendanceStatisticsActivity.class);
        final View day = page(activity, AdminAttendDayFragment.class);
        // The headcount and today's present count come from the same load, so once the headcount
        // reads two the present count below is already filled.
        waitFor(() -> text(day, R.id.tv_AllPeople).equals("/ 2"));
        assertEquals("0", text(day, R.id.tv_nowPeople));

        click(activity, R.id.tv_toolbar_right);
        // With no end row given, the dialog picks yesterday alone and the day tab reloads for it.
        pick(day(-1), null);
        // Both values are waited on because the reload replaces today's figures asynchronously,
        // and the present count alone could match before the type counts arrive.
        waitFor(() -> text(day, R.id.tv_nowPeople).equals("2") && text(day, R.id.tv_type2).equals("1"));
        assertEquals("1", text(day, R.id.tv_type1));
        assertEquals("1", text(day, R.id.tv_type3));
        assertEquals("0", text(day, R.id.tv_type4));

        click(day, R.id.rl_top);
        // The top block passes the picked day as start, which equals yesterday's local midnight
        // because day() zeroes the time.
        assertEquals(day(-1).getTimeInMillis(), started(activity, AdminAttendPeopleDetailsActivity.class).getLongExtra("start", 0));
        click(day, R.id.ll_Late);
        // The late row sends the type code "2" under the "date" key, the same key that typeRows
        // uses for a type code.
        assertEquals("2", started(activity, AdminAttendPeopleDetails2Activity.class).getStringExtra("date"));
    }

    @Test
    public void monthChartHistoryArrowAndTotal() {
        chartJob(R.id.tv_month, AdminAttendMonthFragment.class, date(2020, 2, 1), "month", AdminAttendPeopleMonthYearDetailsActivity.class);
    }

    @Test
    public void yearChartHistoryArrowAndTotal() {
        chartJob(R.id.tv_year, AdminAttendYearFragment.class, date(2020, 1, 1), "year", AdminAttendPeopleYearDetailsActivity.class);
    }

    /** The tab's totals for the picked period, its arrow to the staff list and a total to its records. */
    private void chartJob(int tab, Class<?> fragment, Calendar start, String period, Class<?> details) {
        // A sign-in at 09:30 and a sign-back at 18:00 for e3 on one day; the wait below expects
        // them to add one to type2 and nothing to type1.
        punch("e3", "1", date(2020, 2, 10), 9, 30);
        punch("e3", "2", date(2020, 2, 10), 18, 0);
        MyAdminAttendanceStatisticsActivity activity = open(MyAdminAttendanceStatisticsActivity.class);
        // The tab is chosen before the toolbar tap, so the date dialog and its reload belong to
        // that tab's page.
        click(activity, tab);
        click(activity, R.id.tv_toolbar_right);
        pick(start, null);
        final View page = page(activity, fragment);
        // the current period loads first: wait for the picked one's totals
        waitFor(() -> text(page, R.id.tv_type2).equals("1") && text(page, R.id.tv_type1).equals("0"));

        View chart = page.findViewById(R.id.bcl_BarChar);
        // A down and an up 5 px from the chart's right edge and 5 px from its top make a tap on
        // the chart's top-right corner, which is expected to start the staff list.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            chart.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, chart.getWidth() - 5, 5, 0));
        }
        Intent staff = started(activity, AdminStaffListActivity.class);
        // The staff list gets the period name ("month" or "year") under "date" and the picked
        // start under "startTime".
        assertEquals(period, staff.getStringExtra("date"));
        assertEquals(start.getTimeInMillis(), staff.getLongExtra("startTime", 0));

        click(page, R.id.ll_Late);
        assertEquals("2", started(activity, details).getStringExtra("date"));
    }

    @Test
    public void punchRecordsOfADayAllOrOneHalfForAllOrOne() {
        // end is the day's last millisecond, so the range covers exactly yesterday.
        Activity activity = open(AdminAttendPeopleDetailsActivity.class, "start", day(-1).getTimeInMillis(), "end", endOf(day(-1)));
        final View root = activity.getWindow().getDecorView();
        // All of yesterday's punches load first; each of the two filters below keeps one half of
        // them, two rows out of four.
        waitFor(() -> rows(root, R.id.recyclerView) == 4);
        click(activity, R.id.tv_signIn);
        assertEquals(2, rows(root, R.id.recyclerView));
        click(activity, R.id.tv_signBack);
        assertEquals(2, rows(root, R.id.recyclerView));

        // The empId extra narrows the same day to e3, whose sign-in and sign-back make two rows.
        final View one = open(AdminAttendPeopleDetailsActivity.class, "empId", "e3",
                "start", day(-1).getTimeInMillis(), "end", endOf(day(-1))).getWindow().getDecorView();
        waitFor(() -> rows(one, R.id.recyclerView) == 2);
    }

    @Test
    public void staffListOfAMonthOrTheYearOpensAPersonsRecordsForThatRange() {
        Intent person = tapFirstStaff(open(AdminStaffListActivity.class, "date", "month",
                "startTime", date(2020, 2, 1).getTimeInMillis(), "endTime", endOf(date(2020, 2, 29))));
        assertEquals("e1", person.getStringExtra("empId"));
        assertEquals(date(2020, 2, 1).getTimeInMillis(), person.getLongExtra("start", 0));

        // Without a range, the year list falls back to the current year, so the tapped person's
        // start is midnight on the first day of this year.
        person = tapFirstStaff(open(AdminStaffListActivity.class, "date", "year"));
        Calendar january = day(0);
        january.set(Calendar.DAY_OF_YEAR, 1);
        assertEquals(january.getTimeInMillis(), person.getLongExtra("start", 0));
    }

    private static Intent tapFirstStaff(Activity activity) {
        final RecyclerView list = activity.findViewById(R.id.recy_list);
        // Both counts are needed because the adapter can hold two items before any row is laid
        // out, and getChildAt(0) needs a laid-out row.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        return started(activity, AdminAttendPeopleDetailsActivity.class);
    }

    @Test
    public void dayCountsFollowTheRulesPerType() {
        Calendar first = date(2020, 3, 2);
        Calendar second = date(2020, 3, 3);
        // First day: e1 signs in at 08:59 and out at 17:59, and e3 only signs in at 09:01; that
        // day expects one each in type2, type3 and type4.
        punch("e1", "1", first, 8, 59);
        punch("e1", "2", first, 17, 59);
        punch("e3", "1", first, 9, 1);
        // Second day: e1 signs in at 08:00 and out at 19:00, inside an overtime application of
        // status "1"; that day expects one in type1 and one in type6.
        punch("e1", "1", second, 8, 0);
        punch("e1", "2", second, 19, 0);
        JsonObject overtime = new JsonObject();
        overtime.addProperty("employeeId", "e1");
        // The offsets are from the day's midnight: 18 × 3,600,000 ms is 18:00 and 20 × 3,600,000
        // ms is 20:00.
        overtime.addProperty("startTime", second.getTimeInMillis() + 18 * 3600000L);
        overtime.addProperty("endTime", second.getTimeInMillis() + 20 * 3600000L);
        overtime.addProperty("status", "1");
        server.store().insert("overtimeApplies", overtime);

        // A null period code with an explicit range returns one row per day, in date order.
        NetworklResult<List<AdminDayRes>> days = fetch(s -> NetworkManager.getInstance().findAdminAttendanceByDay(s, first.getTimeInMillis(), endOf(second), null));
        assertEquals("2020-03-02", days.getData().get(0).getDate());
        AdminDayRes one = days.getData().get(0);
        AdminDayRes two = days.getData().get(1);
        assertEquals("0 1 1 1 0 0", one.getType1() + " " + one.getType2() + " " + one.getType3() + " " + one.getType4() + " " + one.getType5() + " " + one.getType6());
        assertEquals("1 0 0 0 0 1", two.getType1() + " " + two.getType2() + " " + two.getType3() + " " + two.getType4() + " " + two.getType5() + " " + two.getType6());
    }

    @Test
    public void periodCodesWithoutARangeMeanTodayThisMonthAndThisYear() {
        // Zero start and end leave the range to the period code: "1" gives today's single row, and
        // "3" gives one row per day of the current month, e.g. 30 for a 30-day month.
        NetworklResult<List<AdminDayRes>> today = fetch(s -> NetworkManager.getInstance().findAdminAttendanceByDay(s, 0, 0, "1"));
        assertEquals(1, today.getData().size());
        NetworklResult<List<AdminDayRes>> month = fetch(s -> NetworkManager.getInstance().findAdminAttendanceByDay(s, 0, 0, "3"));
        assertEquals(day(0).getActualMaximum(Calendar.DAY_OF_MONTH), month.getData().size());
        // On the month call, "2" gives the twelve months of this year, the last labelled "12".
        NetworklResult<List<AttendenceStatisticsAdmin>> year = fetch(s -> NetworkManager.getInstance().findAdminAttendanceByMonth2(s, 0, 0, "2"));
        assertEquals(12, year.getData().size());
        assertEquals("12", year.getData().get(11).getMouth());
    }

    @Test
    public void typeListsKeepTheHalvesOfTheirType() {
        // Each line holds a type code, a day offset from today and the expected row count.
        assertEquals(1, typeRows("6", -2));
        assertEquals(1, typeRows("2", -1));
        assertEquals(2, typeRows("5", -3));
        assertEquals(2, typeRows("4", -2));
    }

    /** Rows of AdminAttendPeopleDetails2Activity for the type and day; the refused patch card of day -2 counts for nothing. */
    private static int typeRows(String type, int offset) {
        final View root = open(AdminAttendPeopleDetails2Activity.class, "date", type,
                "startTime", day(offset).getTimeInMillis(), "endTime", endOf(day(offset))).getWindow().getDecorView();
        // Because the wait needs more than zero rows, the helper suits only types with at least
        // one row that day; rows stays -1 until an adapter is set.
        waitFor(() -> rows(root, R.id.recyclerView) > 0);
        return rows(root, R.id.recyclerView);
    }

    private static Intent started(Activity activity, Class<?> cls) {
        // getNextStartedActivity removes the intent it returns, so a later call sees the next
        // started activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
