/*
 * Robolectric tests of the statistics screen's hourly chart: datas holds 24 hourly entries, xValue
 * the 6 labels of the shown page, and taps near the chart's left or right edge page back or
 * forward. Picking a date in the dialog reloads datas for that day and returns the chart to its
 * first page; the three rows below open other screens. Each test opens the screen first and waits
 * until all 24 entries have loaded.
 */
package com.lorbeDor.client.visitorstatistics;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.lorbeDor.client.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StatisticsTest extends VisitorTestBase {
    private StatisticsActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        // Tests start only after all 24 hours are loaded, so xValue already holds the first page.
        waitFor(() -> activity.datas.size() == 24);
    }

    /** Taps the chart's left (true) or right arrow. */
    private void arrow(boolean left) {
        View chart = activity.findViewById(R.id.blv_statistics);
        // 5 px inside either edge, at y 20, where the taps land on the arrows.
        float x = left ? 5 : chart.getWidth() - 5;
        long t = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 20, 0));
    }

    @Test
    public void hourlyChartPagesAndPickedDateReloadsIt() {
        assertEquals(Arrays.asList("0:00", "1:00", "2:00", "3:00", "4:00", "5:00"), activity.xValue);
        arrow(false);
        // One step right moves the labels on by 6 hours.
        assertEquals(Arrays.asList("6:00", "7:00", "8:00", "9:00", "10:00", "11:00"), activity.xValue);

        // a visit of the seed, on a date picked in the dialog: its hour counts it
        JsonObject visit = server.store().find("visitorRecords", "id", "vr1");
        Calendar day = Calendar.getInstance();
        // The visit's local hour and date, which the dialog and the hour check below both use.
        day.setTimeInMillis(visit.get("visitTime").getAsLong());
        click(activity, R.id.tv_slect);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_year)).setValue(day.get(Calendar.YEAR));
        ((NumberPicker) dialog.findViewById(R.id.np_month)).setValue(day.get(Calendar.MONTH) + 1);
        ((NumberPicker) dialog.findViewById(R.id.np_day)).setValue(day.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.tv_date_ok).performClick();
        int hour = day.get(Calendar.HOUR_OF_DAY);
        // Once reloaded for that date, the visit's hour has a count above zero.
        waitFor(() -> Integer.parseInt(activity.datas.get(hour).getNumber()) > 0);
        // back on the first page: one step right shows the second
        assertEquals("0:00", activity.xValue.get(0));
        arrow(false);
        assertEquals("6:00", activity.xValue.get(0));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_pass).getVisibility());
        // Rows and the screens they open, paired by index.
        int[] rows = {R.id.ll_pass, R.id.ll_invitation, R.id.ll_record};
        Class<?>[] opened = {PassListActivity.class, InvitationActivity.class, RecordActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(activity, rows[i]);
            assertEquals(opened[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // With no intent, the invitation screen still shows its title.
        assertEquals("访客邀请", text(open(InvitationActivity.class, null), R.id.tv_toolbar_title));
    }

    @Test
    public void arrowsStopAtFirstAndLastPage() {
        arrow(true);
        // A left tap on the first page only toasts; the page stays the same.
        assertEquals("当前已是第一页", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            arrow(false);
        }
        // Three right steps reach page 4 of 24 / 6 = 4, hours 18 to 23.
        assertEquals(Arrays.asList("18:00", "19:00", "20:00", "21:00", "22:00", "23:00"), activity.xValue);
        arrow(false);
        assertEquals("当前已是最后一页", ShadowToast.getTextOfLatestToast());
        // Past the last page the tap only toasts, and the page keeps its 6 labels.
        assertEquals(6, activity.xValue.size());
        arrow(true);
        // One step left from page 4 goes back to page 3, which starts at 12:00.
        assertEquals("12:00", activity.xValue.get(0));
    }
}
