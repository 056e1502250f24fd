/*
 * Robolectric tests that drive the shared widgets and helpers directly, with no server: the
 * recycler view that switches between list, empty view and error view; the date range dialog's
 * submit callback; DateUtil's day and month bounds; and VerificationUtil's mobile number check.
 * Each test builds its own views on the activity field, which is its only shared state, and
 * asserts on visibility, callback arguments or returned millisecond values.
 */
package com.lorbeDor.client.view;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.lorbeDor.client.R;
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.utils.VerificationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the screens rely on in the shared views and helpers. */
@RunWith(RobolectricTestRunner.class)
public class SharedViewsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own set-up Activity
     * to host views and dialogs.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void emptyErrorRecyclerViewSwitchesBetweenListEmptyAndError() {
        // getItemCount reads this list, so adding to it and then calling notifyDataSetChanged is
        // how the test changes what the view sees.
        final List<String> items = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Holders are never bound to data, because only the item count matters to the
                // visibility checks.
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        EmptyErrorRecyclerView list = new EmptyErrorRecyclerView(activity);
        View empty = new View(activity);
        View error = new View(activity);
        // Starts GONE because no error view is attached yet, so the first checks concern only the
        // list and the empty view.
        error.setVisibility(View.GONE);
        list.setEmptyView(empty);
        list.setAdapter(adapter);
        // With zero items, setting the adapter is enough to hide the list and show the empty view,
        // without any notify call.
        assertVisible(false, true, false, list, empty, error);

        items.add("a");
        adapter.notifyDataSetChanged();
        assertVisible(true, false, false, list, empty, error);

        // Attaching an error view switches to the error state at once: the list and the empty view
        // both hide, even though the adapter still holds one item.
        list.setErrorView(error);
        assertVisible(false, false, true, list, empty, error);

        // The next data change leaves the error state, and the item count decides visibility
        // again.
        adapter.notifyDataSetChanged();
        assertVisible(true, false, false, list, empty, error);
    }

    @Test
    public void dateRangeSelectGivesFlagOneOnlyWhenEndIsNotBeforeStart() {
        DateRangeSelect select = new DateRangeSelect(activity, true, true, true, true, true, true);
        // Shown first so that ShadowDialog.getLatestDialog below returns this dialog; the listener
        // is set afterwards and is still the one called on OK.
        select.show();
        final List<Object[]> calls = new ArrayList<>();
        select.setOnClick(new DateRangeSelect.submitClick() {
            @Override
            public void conmitClick(int flag, Date start, Date end) {
                calls.add(new Object[]{flag, start, end});
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker startYear = dialog.findViewById(R.id.ll_date_start).findViewById(R.id.np_year);
        NumberPicker endYear = dialog.findViewById(R.id.ll_date_end).findViewById(R.id.np_year);

        // Only the years are moved, so the end falls a year before the start whatever the other
        // pickers hold; for example a start year of 2024 gives an end year of 2023.
        endYear.setValue(startYear.getValue() - 1);
        dialog.findViewById(R.id.tv_date_ok).performClick();
        // A reversed range gives flag 0 and leaves the dialog open.
        assertEquals(0, calls.get(0)[0]);
        assertTrue(dialog.isShowing());

        endYear.setValue(startYear.getValue() + 1);
        dialog.findViewById(R.id.tv_date_ok).performClick();
        // With the end a year after the start, the flag is 1, the end date carries the picked
        // year, and the dialog closes.
        assertEquals(1, calls.get(1)[0]);
        Calendar end = Calendar.getInstance();
        end.setTime((Date) calls.get(1)[2]);
        assertEquals(startYear.getValue() + 1, end.get(Calendar.YEAR));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dateUtilGivesDayAndMonthBounds() {
        Calendar ca = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so the set calls below give exact boundaries;
        // without it the current time's seconds would leak into every expected value.
        ca.clear();
        ca.set(2024, Calendar.FEBRUARY, 10, 15, 30);
        Date date = ca.getTime();
        ca.set(2024, Calendar.FEBRUARY, 10, 0, 0);
        assertEquals(ca.getTimeInMillis(), DateUtil.getMin(date));
        // getMax is one millisecond before the next midnight: 86400000 ms is one day, minus 1.
        assertEquals(ca.getTimeInMillis() + 86400000L - 1, DateUtil.getMax(date));
        ca.set(2024, Calendar.FEBRUARY, 1, 0, 0);
        assertEquals(ca.getTimeInMillis(), DateUtil.getMonthBegin(date));
        ca.set(2024, Calendar.MARCH, 1, 0, 0);
        // The month end is one millisecond before 1 March 00:00, so in 2024 it falls on 29
        // February and includes the leap day.
        assertEquals(ca.getTimeInMillis() - 1, DateUtil.getMonthEnd(date));
    }

    @Test
    public void mobileNumberIsElevenDigitsStartingWithThirteenToNineteen() {
        assertTrue(VerificationUtil.isMobilePhoneNumber("13812345678"));
        assertTrue(VerificationUtil.isMobilePhoneNumber("19912345678"));
        // Rejected in turn: second digit 2, ten digits, twelve digits, and a letter in the last
        // place.
        assertFalse(VerificationUtil.isMobilePhoneNumber("12812345678"));
        assertFalse(VerificationUtil.isMobilePhoneNumber("1381234567"));
        assertFalse(VerificationUtil.isMobilePhoneNumber("138123456789"));
        assertFalse(VerificationUtil.isMobilePhoneNumber("1381234567a"));
    }

    /**
     * Arguments are in the order list, empty, error; each flag means VISIBLE, so GONE and
     * INVISIBLE both count as not shown.
     */
    private static void assertVisible(boolean list, boolean empty, boolean error, View... views) {
        assertEquals(list, views[0].getVisibility() == View.VISIBLE);
        assertEquals(empty, views[1].getVisibility() == View.VISIBLE);
        assertEquals(error, views[2].getVisibility() == View.VISIBLE);
    }
}
