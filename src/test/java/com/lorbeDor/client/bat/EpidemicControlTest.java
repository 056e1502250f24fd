/*
 * Robolectric checks of the temperature-screening screens against the seeded records: the
 * dashboard's counts and the screen each row opens, and the alarm log with pull-to-refresh,
 * load-more and paging. They also cover the face tab and the per-day statistics, with
 * previous/next stepping and count filters. Helpers read texts and list sizes, tap and then idle
 * the main looper, and drive a four-event drag on the refresh layout. alarm adds records to the
 * server's store before a reload must see them, and openLog starts the log with the extras the
 * dashboard sends.
 */
package com.lorbeDor.client.bat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorbeDor.client.AppTestBase;
import com.lorbeDor.client.R;
import com.lorbeDor.client.utils.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.BatRoutes;

/** Seed (stubs/server/seed/bat.json), company c1: today 6 faces / 2 alarms, yesterday 4 / 1, 4 alarms in all. */
public class EpidemicControlTest extends AppTestBase {

    @Before
    public void signInUser() {
        signIn(USER);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns -1 when the screen has no list with that id.
     */
    private static int rows(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    private static void tap(View v) {
        v.performClick();
        // Idling runs whatever the click posted to the main looper before the caller reads views.
        shadowOf(getMainLooper()).idle();
    }

    /** A drag over the refresh layout (down: pull to refresh, up: load more), then its 1 s delay. */
    private static void drag(Activity a, boolean down) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Scrolling first puts the list at its top for a pull, or at its bottom for a load-more,
        // where the refresh layout takes the drag.
        list.scrollToPosition(down ? 0 : list.getAdapter().getItemCount() - 1);
        shadowOf(getMainLooper()).idle();
        View layout = a.findViewById(R.id.twinklingRefreshLayout);
        // A pull goes from y 10 down to 700 and a load-more from 700 up to 10; the last move and
        // the up share a position, and the events are 10 ms apart.
        float[] ys = down ? new float[]{10, 60, 700, 700} : new float[]{700, 650, 10, 10};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], 50, ys[i], 0));
        }
        // 1,100 ms covers the layout's delay with 100 ms to spare.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /**
     * Stores one 38.5 alarm for company c1; as the checks below show, a larger offset sorts
     * earlier: 60000 lands at row 0 and -400019 at the last row.
     */
    private JsonObject alarm(String name, long offset) {
        JsonObject o = new JsonObject();
        o.addProperty("companyId", "c1");
        o.addProperty("name", name);
        o.addProperty("devName", "大门测温仪");
        o.addProperty("temperature", 38.5);
        o.addProperty("offset", offset);
        return server.store().insert("batFaces", o);
    }

    /**
     * Passes 2 high and 6 in all; index 1 opens the alarm tab and 0 the face tab.
     */
    private static BatLogActivity openLog(int index) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), BatLogActivity.class)
                .putExtra("highNum", 2).putExtra("allNum", 6).putExtra("index", index);
        return Robolectric.buildActivity(BatLogActivity.class, in).setup().get();
    }

    @Test
    public void dashboardShowsTodaysCountsAndEachRowOpensItsScreen() {
        EpidemicControlActivity a = Robolectric.buildActivity(EpidemicControlActivity.class).setup().get();
        waitFor(() -> text(a, R.id.tv_high).equals("2人") && text(a, R.id.tv_all).equals("6人"));
        assertEquals(DateUtil.getWeek(), text(a, R.id.tv_week));
        assertEquals(DateUtil.getDateAndTime("yyyy.M.d", System.currentTimeMillis()), text(a, R.id.tv_date));

        // rows, screens and tabs are parallel arrays: entry i is a dashboard row, the screen it
        // starts and the expected index extra.
        int[] rows = {R.id.ll_high, R.id.ll_all, R.id.ll_monitor_list, R.id.ll_high_temperature, R.id.ll_statistics, R.id.ll_favorite};
        Class<?>[] screens = {BatLogActivity.class, BatLogActivity.class, MonitorListActivity.class, BatLogActivity.class,
                BatStatisticsActivity.class, MonitorFavoriteListActivity.class};
        int[] tabs = {1, 0, 0, 1, 0, 0};
        for (int i = 0; i < rows.length; i++) {
            tap(a.findViewById(rows[i]));
            Intent in = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), in.getComponent().getClassName());
            // getIntExtra falls back to 0, so the rows expecting index 0 also pass when no index
            // is sent.
            assertEquals(tabs[i], in.getIntExtra("index", 0));
            if (screens[i] == BatLogActivity.class) {
                assertEquals(2, in.getIntExtra("highNum", -1));
                assertEquals(6, in.getIntExtra("allNum", -1));
            }
        }
    }

    @Test
    public void alarmLogPagesReloadsStopsAtTheEndAndOpensAnAlarm() {
        BatLogActivity a = openLog(1);
        waitFor(() -> rows(a, R.id.recyclerView) == 4);
        // On the alarm tab this text shows the passed highNum, not the list size.
        assertEquals("2人", text(a, R.id.tv_all));

        alarm("钱二", 60000);
        // The stored alarm appears only once the pull reloads the first page, turning four rows
        // into five.
        drag(a, true);
        waitFor(() -> rows(a, R.id.recyclerView) == 5);

        drag(a, false);
        // All five alarms are already shown, so load-more finds nothing and shows the end toast.
        assertEquals("已经没有更多了", ShadowToast.getTextOfLatestToast());

        RecyclerView list = a.findViewById(R.id.recyclerView);
        list.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        // The newest alarm, offset 60000, sits at position 0; scrolling and idling make sure its
        // holder exists.
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent in = shadowOf(a).getNextStartedActivity();
        HighTemperatureDetailActivity detail = Robolectric.buildActivity(HighTemperatureDetailActivity.class, in).setup().get();
        assertEquals("姓名：钱二", text(detail, R.id.tv_name));
        assertEquals("体温：38.5℃", text(detail, R.id.tv_temperature));
    }

    @Test
    public void loadMoreAppendsTheNextPageWhileTheTotalIsAhead() {
        // Twenty more alarms make 24, so a first page of 20 leaves four for load-more.
        for (int i = 0; i < 20; i++) {
            alarm("测试" + i, -400000 - i);
        }
        BatLogActivity a = openLog(1);
        waitFor(() -> rows(a, R.id.recyclerView) == 20);
        // a load-more that fails leaves the next one the same page
        failing("/tempSys/alarm/info", new BatRoutes(), () -> drag(a, false));
        drag(a, false);
        // The retry after the failed load-more appends exactly the remaining four.
        waitFor(() -> rows(a, R.id.recyclerView) == 24);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        list.scrollToPosition(23);
        shadowOf(getMainLooper()).idle();
        // -400019 is the smallest offset, so that alarm comes last, at position 23.
        assertEquals("测试19", ((TextView) list.findViewHolderForAdapterPosition(23).itemView.findViewById(R.id.tv_name)).getText());
    }

    @Test
    public void faceTabListsTodaysFacesAndTheOtherTabShowsTheAlarms() {
        BatLogActivity a = openLog(0);
        waitFor(() -> rows(a, R.id.rv_face) == 6);
        assertEquals("人脸库 6人", text(a, R.id.tv_tab_all));
        // The face tab has no refresh layout, so it neither pulls nor pages.
        assertNull(a.findViewById(R.id.twinklingRefreshLayout));
        tap(a.findViewById(R.id.tv_tab_high));
        waitFor(() -> rows(a, R.id.recyclerView) == 4);
        assertEquals(View.GONE, a.findViewById(R.id.rv_face).getVisibility());
    }

    @Test
    public void statisticsShowsADayStepsByDayAndFiltersByCount() {
        BatStatisticsActivity a = Robolectric.buildActivity(BatStatisticsActivity.class).setup().get();
        waitFor(() -> text(a, R.id.tv_all).equals("6人") && text(a, R.id.tv_high).equals("2人"));
        assertEquals(DateUtil.getDateAndTime("yyyy.MM.dd", System.currentTimeMillis()), text(a, R.id.tv_date));
        // 2 of 6 is shown with one decimal, as 33.3%.
        assertEquals("33.3%", text(a, R.id.tv_percent));
        assertEquals(6, rows(a, R.id.recyclerView));
        tap(a.findViewById(R.id.tv_high_num));
        assertEquals(2, rows(a, R.id.recyclerView));
        tap(a.findViewById(R.id.tv_normal_num));
        assertEquals("正常 4", text(a, R.id.tv_normal_num));
        // The normal count is 6 - 2 = 4, and this filter stays on until another one is picked.
        assertEquals(4, rows(a, R.id.recyclerView));

        tap(a.findViewById(R.id.iv_prev));
        waitFor(() -> text(a, R.id.tv_all).equals("4人") && text(a, R.id.tv_high).equals("1人"));
        assertEquals("25.0%", text(a, R.id.tv_percent));
        // The day before has 4 faces and 1 alarm: 1 of 4 is 25.0%, and the normal filter still on
        // leaves 4 - 1 = 3 rows.
        assertEquals(3, rows(a, R.id.recyclerView));
        // Yesterday's date comes from today's millis minus 86,400,000.
        assertEquals(DateUtil.getDateAndTime("yyyy.MM.dd", System.currentTimeMillis() - 86400000L), text(a, R.id.tv_date));

        tap(a.findViewById(R.id.iv_next));
        waitFor(() -> text(a, R.id.tv_all).equals("6人"));
    }

    @Test
    public void aDayWithoutRecordsShowsZeroPercentAndNoData() {
        BatStatisticsActivity a = Robolectric.buildActivity(BatStatisticsActivity.class).setup().get();
        waitFor(() -> text(a, R.id.tv_all).equals("6人"));
        assertEquals(View.GONE, a.findViewById(R.id.tv_nodata).getVisibility());
        tap(a.findViewById(R.id.iv_next));
        waitFor(() -> text(a, R.id.tv_all).equals("0人"));
        // With no faces, the percentage shows 0% with no decimal and the no-data text appears.
        assertEquals("0%", text(a, R.id.tv_percent));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_nodata).getVisibility());
    }
}
