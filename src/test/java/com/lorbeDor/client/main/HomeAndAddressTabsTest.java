/*
 * Checks MainActivity's home and address tabs for the signed-in USER: the company name on the home
 * tab, which screen each module opens, the address tab's department filter, and how both tabs
 * follow a company switch. pickSecondCompany() makes the switch by building MyCompanyActivity on
 * its own and tapping its second row. The MainActivity that is already open is then expected to
 * show the new company without being rebuilt. Department choices are fed back by answering the
 * recorded DeptListActivity result intent with extras.
 */
package com.lorbeDor.client.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbeDor.client.AppTestBase;
import com.lorbeDor.client.R;
import com.lorbeDor.client.address.AddressListActivity;
import com.lorbeDor.client.address.DeptListActivity;
import com.lorbeDor.client.attendance.MyAttendanceActivity;
import com.lorbeDor.client.bat.EpidemicControlActivity;
import com.lorbeDor.client.deviceNew.activity.ManufacturerGroupActivity;
import com.lorbeDor.client.me.MyCompanyActivity;
import com.lorbeDor.client.messageNotification.NotificationCenterActivity;
import com.lorbeDor.client.mymeeting.AdminMettingActivity;
import com.lorbeDor.client.mymeeting.HistoryActivity;
import com.lorbeDor.client.mymeeting.MyMeetingActivity;
import com.lorbeDor.client.visitorstatistics.StatisticsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeAndAddressTabsTest extends AppTestBase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        // idle() runs only the work that is already due, which is enough for click handlers that
        // start activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int count(RecyclerView list) {
        // -1 stands for "no adapter yet", so a wait on a real count cannot match before the list
        // is set up.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Taps the second company in 我的公司, as a user switches. */
    private static void pickSecondCompany() {
        RecyclerView companies = Robolectric.buildActivity(MyCompanyActivity.class).setup().get().findViewById(R.id.recy_list);
        // Waits for both rows and for row 1 to be laid out, since its view holder is null until
        // then.
        waitFor(() -> count(companies) == 2 && companies.findViewHolderForAdapterPosition(1) != null);
        click(companies.findViewHolderForAdapterPosition(1).itemView);
    }

    @Test
    public void homeShowsTheCompanyOpensEachModuleAndFollowsACompanySwitch() {
        signIn(USER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is read through the decor view; the name shown is the first seeded company's.
        assertEquals("示例科技有限公司", text(activity.getWindow().getDecorView(), R.id.tv_company));
        int[] entries = {R.id.tv_my_attendance, R.id.tv_my_meeting, R.id.tv_admin_meeting, R.id.tv_meeting_history,
                R.id.tv_visitor_statistics, R.id.tv_epidemic_control, R.id.tv_notification, R.id.tv_smart_device};
        Class<?>[] screens = {MyAttendanceActivity.class, MyMeetingActivity.class, AdminMettingActivity.class, HistoryActivity.class,
                StatisticsActivity.class, EpidemicControlActivity.class, NotificationCenterActivity.class, ManufacturerGroupActivity.class};
        // entries and screens are parallel arrays: clicking entries[i] must start screens[i], and
        // getNextStartedActivity consumes each intent so the next check sees only the next one.
        for (int i = 0; i < entries.length; i++) {
            click(activity.findViewById(entries[i]));
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        pickSecondCompany();
        // After the switch, the same MainActivity that is still open shows the second company's
        // name.
        assertEquals("示例物业公司", text(activity.getWindow().getDecorView(), R.id.tv_company));
    }

    /** Taps the department row and answers the picker it starts with that department. */
    private static void pick(MainActivity activity, View tab, String departmentId, String departmentName) {
        // The filter row starts DeptListActivity for a result; the answer carries the chosen id
        // and name as extras and is delivered at once to the activity's result handling.
        click(tab.findViewById(R.id.tv_dept_filter));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DeptListActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("departmentId", departmentId).putExtra("departmentName", departmentName));
    }

    @Test
    public void addressTabNarrowsToTheDepartmentPickedAllRestoresAndACompanySwitchReloads() {
        signIn(USER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.ll_address));
        // The fragment is found by its "address" tag, which exists only after the tab has been
        // shown.
        View tab = activity.getSupportFragmentManager().findFragmentByTag("address").getView();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // The first company's seed lists two people.
        waitFor(() -> count(list) == 2);
        assertEquals("全部列表", text(tab, R.id.tv_dept_filter));

        pick(activity, tab, "d1", "研发部");
        waitFor(() -> count(list) == 1);
        assertEquals("研发部", text(tab, R.id.tv_dept_filter));
        // DeptListActivity's 全部列表 row returns an empty id: no filter.
        pick(activity, tab, "", "全部列表");
        waitFor(() -> count(list) == 2);

        // The filter is narrowed again so that the switch below has an active filter to clear.
        pick(activity, tab, "d1", "研发部");
        waitFor(() -> count(list) == 1);
        // another company: all of its people, with no department
        pickSecondCompany();
        // Eleven is the second company's full list, and the filter label goes back to its all-list
        // text.
        waitFor(() -> count(list) == 11);
        assertEquals("全部列表", text(tab, R.id.tv_dept_filter));

        // No idle follows this click, so the toolbar button has to start AddressListActivity
        // within the click itself.
        tab.findViewById(R.id.tv_toolbar_right).performClick();
        assertEquals(AddressListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
