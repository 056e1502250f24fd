/*
 * Shows each of the app's dialogs over a bare themed activity and checks the text they show and
 * what their listeners receive. Every callback adds to the got list, so each test's final
 * assertion fixes both the values and the order of the calls. show(), click(), tapRow() and pick()
 * each idle the main looper afterwards, so posted work has run before the next step. Several tests
 * reopen a dialog with show() after a tap closed it, to check that it still works when shown
 * again.
 */
package com.lorbeDor.client.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.addapp.pickers.widget.WheelListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbeDor.client.R;
import com.lorbeDor.client.network.bean.meeting.MeetingType;
import com.lorbeDor.client.network.bean.meeting.MtOrderRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;
    /**
     * Collects callback values in call order; JUnit builds a new instance per test, so it starts
     * empty each time.
     */
    private final List<Object> got = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before any dialog is built, so dialogs inflated on this activity use the app's
        // styles.
        activity.setTheme(R.style.AppTheme);
    }

    private static void idle() {
        // Runs messages posted to the main looper, including those delayed up to 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Returns its argument so a dialog can be built, shown and kept in one line.
     */
    private <D extends Dialog> D show(D dialog) {
        dialog.show();
        idle();
        return dialog;
    }

    /** Taps a view; idling lets ButterKnife's one-tap-a-frame guard open again. */
    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    private void tapRow(Dialog dialog, int recyclerId, int position) {
        RecyclerView list = dialog.findViewById(recyclerId);
        // Needs the row to be laid out; RecyclerView gives no view holder for a position that is
        // not.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void versonDialogHandsOverItsUpdateButtonAndIgnoresBack() {
        VersonDialog dialog = show(new VersonDialog(activity));
        // The update button hands the listener the dialog's own getText() view, which is a
        // TextView.
        dialog.setOkClickListener(got::add);
        click(dialog, R.id.tv_update);
        assertEquals(Arrays.asList(dialog.getText()), got);
        assertTrue(dialog.getText() instanceof TextView);
        // Back does not close this dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void alertDialogsShowTitleAndContentAndReportBothButtons() {
        // Set before show() here, after it for the one-button dialog, as MainActivity does.
        UIAlertDialog alert = new UIAlertDialog(activity);
        alert.setTitle("删除");
        alert.setContent("确定删除吗？");
        show(alert);
        // Listeners set after show() still receive the taps.
        alert.setAlertOkClickListener(v -> got.add("ok"));
        alert.setAlertCanleClickListenerClickListener(v -> got.add("cancel"));
        click(alert, R.id.btn_ok);
        click(alert, R.id.btn_cancle);
        assertEquals("删除", text(alert, R.id.tx_title));
        assertEquals("确定删除吗？", text(alert, R.id.tx_content));

        UIAlertOneDialog one = show(new UIAlertOneDialog(activity));
        one.setTitle("重要通知");
        one.setContent("明天停电");
        one.setAlertOkClickListener(v -> got.add("ok1"));
        one.setAlertCanleClickListenerClickListener(v -> got.add("cancel1"));
        click(one, R.id.btn_ok);
        click(one, R.id.btn_cancle);
        assertEquals("重要通知", text(one, R.id.tx_title));
        assertEquals("明天停电", text(one, R.id.tx_content));
        assertEquals(Arrays.asList("ok", "cancel", "ok1", "cancel1"), got);
        // Neither button closes these dialogs.
        assertTrue(alert.isShowing() && one.isShowing());
    }

    @Test
    public void editDialogGivesTheTypedText() {
        UIEditAlertDialog dialog = new UIEditAlertDialog(activity);
        dialog.setTitle("备注");
        show(dialog);
        // getContent() is read inside the callback, so it returns the text typed before OK.
        dialog.setAlertOkClickListener(v -> got.add(dialog.getContent()));
        dialog.setAlertCanleClickListenerClickListener(v -> got.add("cancel"));
        ((EditText) dialog.findViewById(R.id.et_content)).setText("三楼会议室");
        click(dialog, R.id.tv_ok);
        click(dialog, R.id.tv_cancel);
        assertEquals("备注", text(dialog, R.id.tx_title));
        assertEquals(Arrays.asList("三楼会议室", "cancel"), got);
    }

    @Test
    public void noCompanyDialogReportsBothButtonsAndCannotBeCancelled() {
        UINoCompanyAlertDialog dialog = show(new UINoCompanyAlertDialog(activity));
        dialog.setAlertOkClickListener(v -> got.add("ok"));
        dialog.setAlertCanleClickListenerClickListener(v -> got.add("cancel"));
        click(dialog, R.id.tv_ok);
        click(dialog, R.id.tv_cancel);
        // Back is ignored, and touching outside cannot cancel the dialog either.
        dialog.onBackPressed();
        assertEquals(Arrays.asList("ok", "cancel"), got);
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
    }

    @Test
    public void mettingDialogsCloseThenCallBack() {
        UIMettingDialog dialog = show(new UIMettingDialog(activity));
        dialog.setTitle("会议审批");
        dialog.setName("周会");
        dialog.setDate("2024-05-06 09:00");
        dialog.setUser("张三");
        // Each setter puts its label in front of the value.
        assertEquals("会议名称：周会", text(dialog, R.id.tx_name));
        assertEquals("会议时间：2024-05-06 09:00", text(dialog, R.id.tx_date));
        assertEquals("申请人：张三", text(dialog, R.id.tx_user));
        // The listeners record whether the dialog still shows; false means it closes before
        // calling back.
        dialog.setAlertOkClickListener(v -> got.add("ok " + dialog.isShowing()));
        dialog.setAlertCanleClickListener(v -> got.add("cancel " + dialog.isShowing()));
        click(dialog, R.id.tv_ok);
        // Shown again, since the OK tap closed it.
        show(dialog);
        click(dialog, R.id.tv_cancle);

        UIMettingScreenDialog screen = show(new UIMettingScreenDialog(activity));
        screen.setAlertOkClickListener(v -> got.add("screen ok " + screen.isShowing()));
        screen.setAlertCanleClickListenerClickListener(v -> got.add("screen cancel " + screen.isShowing()));
        click(screen, R.id.tv_ok);
        show(screen);
        click(screen, R.id.tv_cancle);
        assertEquals(Arrays.asList("ok false", "cancel false", "screen ok false", "screen cancel false"), got);
    }

    @Test
    public void meetingDetailsShowTheReservation() {
        long start = 1715000000000L, end = start + 3600000L;
        // Gson reads this unquoted, single-quoted JSON; the two times are epoch milliseconds one
        // hour apart.
        MtOrderRecord record = new Gson().fromJson("{mtName:'周会',item:'投影仪,白板',appointmentStartTime:" + start
                + ",appointmentEndTime:" + end + ",proposerName:'张三',proposerSection:'行政部',proposerPhone:'13800000000'}",
                MtOrderRecord.class);
        UIMeetingDetailsDialog dialog = show(new UIMeetingDetailsDialog(activity));
        dialog.setContent(record);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        assertEquals("周会", text(dialog, R.id.tv_name));
        assertEquals("投影仪,白板", text(dialog, R.id.tv_items));
        // Both times use yyyy-MM-dd HH:mm in the default time zone, joined by three spaces.
        assertEquals(format.format(new Date(start)) + "   " + format.format(new Date(end)), text(dialog, R.id.tv_time));
        // Name, then section and phone in brackets, split by a full-width comma.
        assertEquals("张三(行政部，13800000000)", text(dialog, R.id.tv_user_name));
        assertTrue(dialog.findViewById(R.id.tv_user_name).isShown());
        click(dialog, R.id.ll_dismis);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void labelDialogJoinsTappedLabelsInTapOrderAndStartsAfreshEachTime() {
        UIMeetingLabelDialog dialog = show(new UIMeetingLabelDialog(activity, Arrays.asList("投影仪", "白板", "视频")));
        dialog.setSubmitClick(got::add);
        // Taps go 2, 1, 0, 1: the second tap on row 1 unselects it, so 视频 and 投影仪 remain, in the
        // order they were tapped.
        tapRow(dialog, R.id.recyclerView, 2);
        tapRow(dialog, R.id.recyclerView, 1);
        tapRow(dialog, R.id.recyclerView, 0);
        tapRow(dialog, R.id.recyclerView, 1);
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        assertTrue(list.findViewHolderForAdapterPosition(2).itemView.isSelected());
        assertFalse(list.findViewHolderForAdapterPosition(1).itemView.isSelected());
        click(dialog, R.id.tv_submit);
        // Shown again, a second submit gives the same text once, not doubled; cancel then reports
        // an empty string and closes.
        show(dialog);
        click(dialog, R.id.tv_submit);
        show(dialog);
        click(dialog, R.id.tv_cancle);
        assertEquals(Arrays.asList("视频,投影仪", "视频,投影仪", ""), got);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void meetingTypeDialogsGiveTheTappedNameAndPosition() {
        List<MeetingType> types = new Gson().fromJson("[{typeName:'周会'},{typeName:'例会'}]",
                new TypeToken<List<MeetingType>>() { }.getType());
        UIMeetingTypeDialog dialog = show(new UIMeetingTypeDialog(activity, types));
        // This callback runs while the dialog still shows, giving true, yet it is closed by the
        // end.
        dialog.setSubmitClick((name, pos) -> got.add(name + pos + dialog.isShowing()));
        tapRow(dialog, R.id.recyclerView, 1);

        UIMeetingTypeDateDialog dates = show(new UIMeetingTypeDateDialog(activity, Arrays.asList("05-06", "05-07")));
        dates.setSubmitClick((name, pos) -> got.add(name + pos));
        // Closing through ll_dismis calls nothing back.
        click(dates, R.id.ll_dismis);
        assertFalse(dates.isShowing());
        show(dates);
        tapRow(dates, R.id.recyclerView, 0);
        assertEquals(Arrays.asList("例会1true", "05-060"), got);
        assertFalse(dialog.isShowing() || dates.isShowing());
    }

    /** Taps a wheel's row, as a user who picks that value. */
    private void pick(Dialog dialog, int wheelId, int position) {
        WheelListView wheel = dialog.findViewById(wheelId);
        // Wheel children are indexed from the first visible row, so the position is shifted before
        // the child is looked up.
        wheel.performItemClick(wheel.getChildAt(position - wheel.getFirstVisiblePosition()), position, position);
        idle();
    }

    @Test
    public void wheelDialogsGiveTheFirstValuesUnscrolledAndThePickedOnes() {
        List<String> hours = Arrays.asList("08", "09", "10"), minutes = Arrays.asList("00", "30");
        UIDateAlertDialog date = show(new UIDateAlertDialog(activity, hours, minutes));
        date.setSubmitClick((h, m) -> got.add(h + ":" + m + date.isShowing()));
        // Submitting without picking gives the first hour and minute, 08:00, and the dialog is
        // already closed inside the callback.
        click(date, R.id.tv_submit);
        UIDateAlertDialog picked = show(new UIDateAlertDialog(activity, hours, minutes));
        picked.setSubmitClick((h, m) -> got.add(h + ":" + m));
        // Row 2 on the left and row 1 on the right give 10:30.
        pick(picked, R.id.wv_left, 2);
        pick(picked, R.id.wv_right, 1);
        click(picked, R.id.tv_submit);

        UIOneWhellAlertDialog one = show(new UIOneWhellAlertDialog(activity, Arrays.asList("男", "女")));
        one.setLable("性别");
        one.setSubmitClick((value, pos) -> got.add(value + pos + one.isShowing()));
        // setLable makes the label visible.
        assertTrue(one.findViewById(R.id.tv_lable).isShown());
        click(one, R.id.tv_submit);
        show(one);
        pick(one, R.id.wv_left, 1);
        click(one, R.id.tv_submit);
        assertEquals(Arrays.asList("08:00false", "10:30", "男0false", "女1false"), got);
    }

    @Test
    public void bottomSheetsReportTheirChoice() {
        PhotoSelectDialog photo = show(new PhotoSelectDialog(activity));
        photo.setOnClickListener((d, which) -> got.add(which));
        // Take photo reports -1 and select photo -2; neither closes the sheet, while cancel closes
        // it and reports nothing.
        click(photo, R.id.tv_take_photo);
        click(photo, R.id.tv_select_photo);
        assertTrue(photo.isShowing());
        click(photo, R.id.tv_cancel);

        ShareDialog share = show(new ShareDialog(activity));
        share.setonClick((d, which) -> got.add(which));
        // The ll_wechat, ll_QQ, ll_email and ll_message rows report 1 to 4 in that order; cancel
        // adds nothing.
        for (int id : new int[]{R.id.ll_wechat, R.id.ll_QQ, R.id.ll_email, R.id.ll_message})
            click(share, id);
        assertTrue(share.isShowing());
        click(share, R.id.btn_cancle);

        PopListDialog pop = show(new PopListDialog(activity, Arrays.asList("男", "女")));
        pop.setOnClickListener(got::add);
        // The pop list reports only the tapped value, 女, with no position.
        tapRow(pop, R.id.recy_poplist, 1);

        RatingbarPop rating = show(new RatingbarPop(activity));
        // ll_canle closes the rating popup without adding to got.
        click(rating, R.id.ll_canle);
        assertEquals(Arrays.asList(-1, -2, 1, 2, 3, 4, "女"), got);
        assertFalse(photo.isShowing() || share.isShowing() || rating.isShowing());
    }
}
