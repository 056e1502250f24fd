/*
 * Tests the department picker and the address list against the server from AppTestBase, after
 * signing in the test user before each test. Helpers give the lists a fixed 320×470 size so
 * RecyclerView creates holders, and touch the IndexBar at the centre of a letter's cell. The
 * expected counts and orders come from the server's seed data.
 */
package com.lorbeDor.client.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbeDor.client.AppTestBase;
import com.lorbeDor.client.R;
import com.lorbeDor.client.utils.SPUtils;
import com.lorbeDor.client.widget.IndexBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AddressBookTest extends AppTestBase {

    @Before
    public void signInFirst() {
        signIn(USER);
    }

    private static int count(RecyclerView list) {
        // Returns −1 until an adapter is set, so waitFor keeps looping until the list has loaded.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static View row(RecyclerView list, int position) {
        // The list is laid out again after scrolling, because findViewHolderForAdapterPosition
        // returns null for a position that has no laid-out holder.
        list.scrollToPosition(position);
        layout(list, 320, 470);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the index bar on the letter at index (of count letters); returns the list's first shown row after. */
    private static int touchLetter(IndexBar bar, int index, int count, RecyclerView list) {
        layout(bar, 24, 400);
        long now = SystemClock.uptimeMillis();
        // The y value is the centre of the letter's cell: index 4 of 10 on a 400px bar gives 180,
        // which IndexBar maps back to index 4. ACTION_DOWN reports the letter, while ACTION_UP
        // only resets the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 12, (index + 0.5f) * 400 / count, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 12, (index + 0.5f) * 400 / count, 0));
        // Lays the list out again so the scroll caused by the letter is applied before the first
        // visible position is read.
        layout(list, 320, 470);
        return ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Test
    public void departmentPickerListsSortedUnderLettersFiltersByTextAndReturnsARow() {
        DeptListActivity activity = Robolectric.buildActivity(DeptListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 13);
        // a name of digits only comes first, under "#"
        assertEquals("#", text(row(list, 0), R.id.tv_letter));
        assertEquals("1001", text(row(list, 0), R.id.tv_department));
        assertEquals("C", text(row(list, 1), R.id.tv_letter));
        // Row 2 shares the letter C with row 1, so its letter header is hidden.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.tv_letter).getVisibility());
        assertEquals("财务部", text(row(list, 2), R.id.tv_department));

        ((EditText) activity.findViewById(R.id.et_search)).setText("cai");
        // The search text "cai" narrows the list to 2 rows; row 1 is 财务部, which is then picked.
        waitFor(() -> count(list) == 2);
        click(row(list, 1));
        // Picking a row sets the result to RESULT_OK and returns the department's id and name as
        // extras.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("d4", result.getStringExtra("departmentId"));
        assertEquals("财务部", result.getStringExtra("departmentName"));
    }

    @Test
    public void departmentIndexScrollsToTheFirstRowOfALetterAndHashToTheTop() {
        DeptListActivity activity = Robolectric.buildActivity(DeptListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 13);
        IndexBar bar = activity.findViewById(R.id.index_bar);
        // letters: # C F J P R S X Y Z; 品质部 (pinzhibu) is row 5
        assertEquals(5, touchLetter(bar, 4, 10, list));
        // # is index 0 of the bar, and its first row is the top of the list.
        assertEquals(0, touchLetter(bar, 0, 10, list));
    }

    @Test
    public void addressListSwitchesListsSearchesIndexesAndSelectsEveryShownPerson() {
        // Replaces the first company id stored by signIn with c2 and sets sp_user_index to 1,
        // before the activity is built.
        SPUtils.setInt("sp_user_index", 1);
        SPUtils.setString("sp_user_companyid", "c2");
        AddressListActivity activity = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView people = activity.findViewById(R.id.recyclerView);
        RecyclerView departments = activity.findViewById(R.id.recyclerView2);
        // Both lists must have loaded: 11 people and 4 departments.
        waitFor(() -> count(people) == 11 && count(departments) == 4);
        // letters: C G H L M S W Z; 马五 (mawu) is row 4
        assertEquals(4, touchLetter(activity.findViewById(R.id.index_bar), 4, 8, people));

        // tv_lable2 swaps the people list for the department list.
        click(activity.findViewById(R.id.tv_lable2));
        assertEquals(View.VISIBLE, departments.getVisibility());
        assertEquals(View.GONE, people.getVisibility());
        click(row(departments, 2));  // 保安部 保洁部 工程部 客服部, by pinyin
        // Picking a department brings the people list back, showing only that department's 3
        // people.
        assertEquals(View.VISIBLE, people.getVisibility());
        waitFor(() -> count(people) == 3);
        assertEquals("工程部", text(row(people, 0), R.id.tv_dept));
        // tv_lable1 goes back to all 11 people.
        click(activity.findViewById(R.id.tv_lable1));
        waitFor(() -> count(people) == 11);

        ((EditText) activity.findViewById(R.id.et_search)).setText("zh");
        waitFor(() -> count(people) == 4);
        // With the search at "zh", select-all acts on the 4 rows shown. Once the search is
        // cleared, exactly those 4 of the 11 people must still show ✓.
        click(activity.findViewById(R.id.tv_selevt_all));
        ((EditText) activity.findViewById(R.id.et_search)).setText("");
        waitFor(() -> count(people) == 11);
        int checked = 0;
        for (int i = 0; i < 11; i++) {
            checked += "✓".equals(text(row(people, i), R.id.tv_check)) ? 1 : 0;
        }
        assertEquals(4, checked);
    }
}
