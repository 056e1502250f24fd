/*
 * Drives each meeting screen: my meetings, agenda, reservations, room history, admin approval,
 * booking update and meeting detail. Every test starts signed in through @Before, opens a screen
 * with open, and waits until a list count shows the data has arrived. It then taps rows, dialogs
 * and tabs and checks counts, texts and toasts. Changes made on the server persist within a test,
 * so the update test reopens MyReserveActivity to see the saved times. row, click and pickRange
 * all go through idle, which moves the looper's clock so that lists are laid out before view
 * holders are read.
 */
package com.lorbeDor.client.mymeeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lorbeDor.client.AppTestBase;
import com.lorbeDor.client.R;
import com.lorbeDor.client.mymeeting.adapater.MeetingTimeAdapater;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The meeting screens against the stand-in server's seed (stubs/server/seed/meetings.json): 张三's
 * bookings o1 (approved), o2 (waiting), o3 (finished) in the next three days, the company's o4-o6,
 * and two past meetings of room 3366.
 */
public class MeetingsTest extends AppTestBase {

    @Before
    public void signInUser() {
        // Runs before each test, so every screen opens with a signed-in user.
        signIn(USER);
    }

    private static <A extends Activity> A open(Class<A> screen, Intent intent) {
        // Screens that need no extras are opened with a null intent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the looper with its clock moving, so lists lay out and taps debounce. */
    private static void idle() {
        // idleFor advances the clock by 100 ms and runs delayed work as well as due work, which a
        // plain idle() would not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static int count(RecyclerView list) {
        // Returns -1 before an adapter is set, so a wait cannot match an empty list that has not
        // been bound yet.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // Idling first lays out the list; findViewHolderForAdapterPosition returns null for
        // positions that are not laid out.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** The date range picker: the end year moved by endYears, the start year by startYears. */
    private static void pickRange(Activity screen, int startYears, int endYears) {
        click(screen.findViewById(R.id.iv_toolbar_right));
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker start = dialog.findViewById(R.id.ll_date_start).findViewById(R.id.np_year);
        NumberPicker end = dialog.findViewById(R.id.ll_date_end).findViewById(R.id.np_year);
        start.setValue(start.getValue() + startYears);
        end.setValue(end.getValue() + endYears);
        click(dialog.findViewById(R.id.tv_date_ok));
    }

    @Test
    public void myMeetingsShowPagerListsAndFilter() {
        final MyMeetingActivity screen = open(MyMeetingActivity.class, null);
        // The wait needs 3 rows in my list, 5 in the all list, and lable2 visible, which shows the
        // labels have loaded.
        waitFor(() -> count(screen.recyclerView) == 3 && count(screen.recyclerView1) == 5
                && screen.lable2.getVisibility() == View.VISIBLE);
        // o1 and o2 are not finished: two pages, two dots.
        assertEquals(2, screen.viewPager.getAdapter().getCount());
        assertEquals(2, screen.indicatorLL.getChildCount());

        // allMetting switches which list is visible instead of reloading.
        click(screen.allMetting);
        assertEquals(View.VISIBLE, screen.recyclerView1.getVisibility());
        assertEquals(View.GONE, screen.recyclerView.getVisibility());

        assertEquals("评审", screen.lable2.getText().toString());
        // Choosing the second label and confirming with tv_ok filters both lists: all goes from 5
        // to 2, and mine from 3 to 1.
        click(screen.lable2);
        click(screen.findViewById(R.id.tv_ok));
        assertEquals(2, count(screen.recyclerView1));
        click(screen.myMetting);
        assertEquals(1, count(screen.recyclerView));
        assertEquals("项目评审", text(row(screen.recyclerView, 0), R.id.tv_meeting_item));
        // Tapping a row opens a dialog, and its fields are read through the window's decor view.
        click(row(screen.recyclerView, 0));
        assertEquals("二号会议室", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_name));

        // The time of day narrows too: 评审 meetings that start at 15:00 or later.
        screen.statTime1.setText("15:00");
        // Confirming again with a 15:00 start time leaves my list empty, which no_date shows,
        // while the all list keeps one row.
        click(screen.findViewById(R.id.tv_ok));
        assertEquals(View.VISIBLE, screen.no_date.getVisibility());
        click(screen.allMetting);
        assertEquals(1, count(screen.recyclerView1));

        click(screen.findViewById(R.id.btn_Agenda));
        assertEquals(AgendaActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agendaListsThreeDaysAndReloadsForThePickedRange() {
        final AgendaActivity screen = open(AgendaActivity.class, null);
        // The default range holds four entries.
        waitFor(() -> count(screen.agendaList) == 4);
        // The start stays where it was and the end moves one year on.
        pickRange(screen, 0, 1);
        // From now to a year on: o6, ten days away, joins.
        waitFor(() -> count(screen.agendaList) == 5);
    }

    @Test
    public void reservationsCancelAWaitingOneDeleteAFinishedOneOrShowNoData() {
        final MyReserveActivity screen = open(MyReserveActivity.class, null);
        waitFor(() -> count(screen.agendaList) == 3);
        // Row 1 is the booking still awaiting review.
        assertEquals("待审核", text(row(screen.agendaList, 1), R.id.tv_meeting_status));

        // The first swipe-menu action cancels a waiting booking: its status changes and the count
        // stays at 3. On the finished booking in row 2, the same action deletes it, so the count
        // drops from 3 to 2.
        swipeMenu(screen.agendaList, 1);
        waitFor(() -> "已结束".equals(text(row(screen.agendaList, 1), R.id.tv_meeting_status)));
        swipeMenu(screen.agendaList, 2);
        waitFor(() -> count(screen.agendaList) == 2);

        // A range five years ahead has no bookings, so noDataRl shows and the list is hidden.
        pickRange(screen, 5, 5);
        waitFor(() -> screen.noDataRl.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.agendaList.getVisibility());
    }

    private static void swipeMenu(RecyclerView list, int position) {
        // The menu's first child is clicked directly; performClick needs no swipe gesture to
        // reveal it.
        ViewGroup menu = row(list, position).findViewById(R.id.swipe_right);
        click(menu.getChildAt(0));
    }

    @Test
    public void historyListsTheRoomsPastMeetings() {
        final HistoryActivity screen = open(HistoryActivity.class, null);
        waitFor(() -> count(screen.historyList) == 2);
        assertEquals("月度例会", text(row(screen.historyList, 0), R.id.tv_meeting_item));
        assertEquals("新人培训", text(row(screen.historyList, 1), R.id.tv_meeting_item));
    }

    @Test
    public void approvalMovesABookingToItsStatesTab() {
        final AdminMettingActivity screen = open(AdminMettingActivity.class, null);
        // The all tab has 6 bookings, and the lable2 tab holds the 2 waiting for approval.
        waitFor(() -> count(screen.recyclerView1) == 6);
        click(screen.lable2);
        waitFor(() -> count(screen.recyclerView) == 2);

        click(row(screen.recyclerView, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("会议名称：项目评审", text(dialog.getWindow().getDecorView(), R.id.tx_name));
        // tv_ok approves the booking and removes it from this tab.
        click(dialog.findViewById(R.id.tv_ok));
        waitFor(() -> count(screen.recyclerView) == 1);
        assertEquals("已通过", ShadowToast.getTextOfLatestToast());

        // The other one is refused and lands in 已结束.
        click(row(screen.recyclerView, 0));
        // tv_cancle refuses the second booking, which empties the tab so rlNoDate shows. The
        // lable3 and lable4 counts that follow include the two bookings just handled.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle));
        waitFor(() -> count(screen.recyclerView) == 0);
        assertEquals(View.VISIBLE, screen.rlNoDate.getVisibility());
        click(screen.lable3);
        waitFor(() -> count(screen.recyclerView) == 4);
        click(screen.lable4);
        waitFor(() -> count(screen.recyclerView) == 2);
    }

    private MeetingUpdateActivity openUpdate() {
        // The booking runs from 09:00 to 10:00, counted in milliseconds from MeetingUtil.today(1):
        // 9 * 3600000 = 32400000 ms is nine hours.
        Intent intent = new Intent().putExtra("onceId", "o1").putExtra("roomId", "3366")
                .putExtra("startTime", MeetingUtil.today(1) + 9 * 3600000L)
                .putExtra("endTime", MeetingUtil.today(1) + 10 * 3600000L);
        final MeetingUpdateActivity screen = open(MeetingUpdateActivity.class, intent);
        // Returns only once the adapter has loaded the room's two busy slots, so slot taps act on
        // the loaded state.
        waitFor(() -> ((MeetingTimeAdapater) screen.timeRecyclerView.getAdapter()).getBusy().size() == 2);
        return screen;
    }

    @Test
    public void changingABookingSavesTheNewSlotsAndShowsThem() {
        MeetingUpdateActivity screen = openUpdate();
        // 09:00 and 09:30 are the booking's own; move it to 11:00 - 12:00.
        for (int slot : new int[]{2, 3, 6, 7}) {
            click(row(screen.timeRecyclerView, slot));
        }
        click(screen.findViewById(R.id.tv_conmmit));
        waitFor(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        final MyReserveActivity reserve = open(MyReserveActivity.class, null);
        waitFor(() -> count(reserve.agendaList) == 3);
        // Row 0 is the booking o1 that was just moved.
        assertTrue(text(row(reserve.agendaList, 0), R.id.tv_meeting_time).endsWith("11:00 - 12:00"));
    }

    @Test
    public void takenSlotsCantBeChosenAndChosenOnesMustFollowEachOther() {
        MeetingUpdateActivity screen = openUpdate();
        // 10:00 and 10:30 are o4's.
        click(row(screen.timeRecyclerView, 4));
        assertEquals(2, ((MeetingTimeAdapater) screen.timeRecyclerView.getAdapter()).getSelected().size());
        // Slot 8 (12:00) is not next to slot 3 (09:30). The gap makes the commit refuse with a
        // toast.
        click(row(screen.timeRecyclerView, 8));
        click(screen.findViewById(R.id.tv_conmmit));
        assertEquals("请选择连续的时间段", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void meetingDetailShowsSignInsScenesAndDevices() {
        final ConferenceNameActivity screen = open(ConferenceNameActivity.class, new Intent().putExtra("onceId", "o1"));
        // Waits for the 3 devices, then checks 2 signed in out of 4 attendees, 4 user rows and 2
        // scenes.
        waitFor(() -> count(screen.devicelist) == 3);
        assertEquals("2", screen.signedTv.getText().toString());
        assertEquals("4", screen.allTv.getText().toString());
        assertEquals(4, count(screen.userRecyclerView));
        assertEquals(2, count(screen.scenelist));
    }
}
