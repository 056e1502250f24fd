/*
 * Robolectric tests of the visit record screen, whose four tabs are fragments held in
 * mFragmentList in page order, together with its date-range filter, record detail, keyword search
 * and error panel. The tab helper clicks a label, idles the looper, and finishes the pager's
 * scroll so the page's fragment has a view to read. Rows are counted through VisitorTestBase.rows,
 * which waits on the adapter's item count. Range filtering reads a record's visitTime from the
 * stub server's store and sets both dialog rows around it.
 */
package com.lorbeDor.client.visitorstatistics;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.lorbeDor.client.R;
import com.lorbeDor.client.messageNotification.VisitorDetailsActivity;
import com.lorbeDor.client.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RecordsTest extends VisitorTestBase {

    /** Shows the tab through its label (the pager's scroll runs to its end, as a frame drawn then would); returns its page's view. */
    private View tab(RecordActivity records, int label, int page) {
        click(records, label);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        records.viewPager.computeScroll();
        // The page index follows mFragmentList's order: 0 is the first tab, 3 the blacklist.
        Fragment fragment = records.mFragmentList.get(page);
        return fragment.getView();
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.recy_list);
    }

    /** Sets a row of the range dialog to the local time of ms. */
    private static void setRow(View row, long ms) {
        // The local time zone is used, the same one the dialog's pickers show.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        int[] ids = {R.id.np_year, R.id.np_month, R.id.np_day, R.id.np_hour, R.id.np_minute, R.id.np_second};
        // Calendar months start at 0 while the picker shows 1 to 12, so February (1) is set as 2.
        int[] values = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            ((NumberPicker) row.findViewById(ids[i])).setValue(values[i]);
        }
    }

    @Test
    public void recordTabsByStatusAndADateRangeNarrowingTheShownTab() {
        RecordActivity records = open(RecordActivity.class, null);
        // The first tab loads on opening and shows 8 rows; the next two tabs show 4 and 2.
        rows(list(records.mFragmentList.get(0).getView()), 8);
        View approved = tab(records, R.id.tx_about, 1);
        rows(list(approved), 4);
        rows(list(tab(records, R.id.tx_refuse, 2)), 2);

        // Returns to tab 1 so that the range applies to that tab.
        tab(records, R.id.tx_about, 1);
        click(records, R.id.iv_toolbar_right);
        long visit = server.store().find("visitorRecords", "id", "vr8").get("visitTime").getAsLong();
        Dialog range = ShadowDialog.getLatestDialog();
        // One hour (3600000 ms) either side of vr8's visit, a window that leaves only vr8 in the
        // tab.
        setRow(range.findViewById(R.id.ll_date_start), visit - 3600000);
        setRow(range.findViewById(R.id.ll_date_end), visit + 3600000);
        click(range.findViewById(R.id.tv_date_ok));
        // The tab narrows from 4 rows to 1.
        rows(list(approved), 1);

        Intent detail = tapRow(records, list(approved), 0);
        // The detail gets the record's id under the employeeId extra.
        assertEquals("vr8", detail.getStringExtra("employeeId"));
        VisitorDetailsActivity details = open(VisitorDetailsActivity.class, detail);
        // The detail fills from the server afterwards, so the name is awaited rather than read at
        // once.
        waitFor(() -> "王八".equals(text(details, R.id.tv_name)));
        assertEquals("已同意", text(details, R.id.tv_state));
    }

    @Test
    public void blacklistTabListsBlacklistedVisitors() {
        RecordActivity records = open(RecordActivity.class, null);
        View blacklist = tab(records, R.id.tx_blacklist, 3);
        rows(list(blacklist), 2);
        // Row 0 of the blacklist tab is record vr4.
        assertEquals("李四", text(list(blacklist).findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));
        Intent detail = tapRow(records, list(blacklist), 0);
        assertEquals(VisitorDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("vr4", detail.getStringExtra("employeeId"));
    }

    @Test
    public void searchByKeyword() {
        VisitorSearchActivity search = open(VisitorSearchActivity.class, null);
        RecyclerView results = search.findViewById(R.id.crcy_resuletlist);
        ((EditText) search.findViewById(R.id.et_search)).setText("钱");
        click(search, R.id.tv_search);
        // Exactly one record matches the keyword.
        rows(results, 1);
        assertEquals("钱二", text(results.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));
        ((EditText) search.findViewById(R.id.et_search)).setText("无此人");
        click(search, R.id.tv_search);
        // A keyword with no match shows the no-data panel, with its text below.
        waitFor(() -> search.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        assertEquals("未搜索到相关内容", text(search, R.id.tv_backcontent));
    }

    @Test
    public void aRefusedCallShowsTheErrorPanelAndRetryReloads() {
        String token = SPUtils.getString("sp_user_token", "");
        // The real token is kept, and replaced by one the stub server refuses, so the first load
        // fails.
        SPUtils.setString("sp_user_token", "bearer expired");
        RecordActivity records = open(RecordActivity.class, null);
        View all = records.mFragmentList.get(0).getView();
        waitFor(() -> all.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);
        // Restored before the retry, so the reload triggered by re_flush succeeds.
        SPUtils.setString("sp_user_token", token);
        click(all.findViewById(R.id.re_flush));
        rows(list(all), 8);
        // After a successful reload the list has all 8 rows and the error panel is hidden again.
        assertEquals(View.GONE, all.findViewById(R.id.ll_error).getVisibility());
    }
}
