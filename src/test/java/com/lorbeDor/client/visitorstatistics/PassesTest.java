/*
 * Robolectric tests of the visitor pass screens: the current pass list, the history list, the pass
 * detail, and the add-pass form, all talking to the stub server that VisitorTestBase signs in to
 * before each test. Tests reach the server's data through server.store(), both to add rows before
 * a reload and to count rows after a refused save. Pull drags the refresh layout with real touch
 * events to reload or load more; pickPhoto walks the add screen's album path and answers the
 * picker intent with a local file; fill sets the four text fields. Before each test, storage
 * permission is granted and external storage reported mounted.
 */
package com.lorbeDor.client.visitorstatistics;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BigImageActvity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import stubserver.VisitorRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PassesTest extends VisitorTestBase {

    @Before
    public void storage() {
        // Granted and mounted before each test, so any screen code that checks either finds
        // storage available.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static RecyclerView list(Activity activity) {
        // The pass lists and the add screen all use this id, which is why pickPhoto can reach the
        // photo slot through it.
        return activity.findViewById(R.id.recyclerView);
    }

    private void rows(Activity activity, int count) {
        rows(list(activity), count);
    }

    /** Drags the refresh layout down (a pull to reload) or up (load more), then lets its 1 s wait pass. */
    private void pull(Activity activity, boolean down) {
        View layout = activity.findViewById(R.id.twinklingRefreshLayout);
        // Starts at mid-height and moves 20 px per step scaled by density; over 20 moves that is
        // 400 dp, for example 400 px at density 1. Positive y is down, so down drags the content
        // downward for a reload.
        float from = layout.getHeight() / 2f, step = down ? 20 : -20;
        // Every event shares this timestamp, so the gesture carries no elapsed time between moves.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
        for (int i = 1; i <= 20; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, from + i * step * activity.getResources().getDisplayMetrics().density, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, from + 20 * step * activity.getResources().getDisplayMetrics().density, 0));
        // 1100 ms rather than exactly 1000, so a callback posted for 1 s later has certainly run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static Intent tapRow(Activity activity, int position) {
        return tapRow(activity, list(activity), position);
    }

    @Test
    public void currentAndPastPassesArePagedAndReloadedByAPull() {
        PassListActivity passes = open(PassListActivity.class, null);
        // The seed gives two current passes.
        rows(passes, 2);
        // Twenty copies of p1 with its id removed: two shown plus twenty copies makes 22 current
        // passes in the store.
        for (int i = 0; i < 20; i++) {
            JsonObject pass = server.store().find("visitorPasses", "id", "p1").deepCopy();
            pass.remove("id");
            server.store().insert("visitorPasses", pass);
        }
        pull(passes, true);
        // A reload shows the first 20 of the 22, so a page holds 20 rows and 2 are left for
        // load-more.
        rows(passes, 20);
        // Scrolls to the last row and idles, so the layout sees the list at its end and an upward
        // drag loads more.
        list(passes).scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        // a load-more that fails leaves the next one the same page
        failing("/visitor/pass/after", new VisitorRoutes(), () -> pull(passes, false));
        pull(passes, false);
        // The retried load-more brings the two remaining rows: 20 + 2 = 22.
        rows(passes, 22);
        list(passes).scrollToPosition(21);
        shadowOf(Looper.getMainLooper()).idle();
        pull(passes, false);
        // A load-more past the last page adds nothing and shows the no-more toast.
        assertEquals("已经没有更多了", ShadowToast.getTextOfLatestToast());

        PassHistoryListActivity history = open(PassHistoryListActivity.class, null);
        rows(history, 1);
        // Rows of the history list open the same detail screen as current passes.
        assertEquals(PassDetailActivity.class.getName(), tapRow(history, 0).getComponent().getClassName());
    }

    @Test
    public void stoppingARunningPassMovesItToHistoryWhereItCanBeGrantedAgain() {
        PassListActivity passes = open(PassListActivity.class, null);
        rows(passes, 2);
        // The intent from the tapped row starts the detail, so the detail reads whatever extras
        // the list put there.
        PassDetailActivity detail = open(PassDetailActivity.class, tapRow(passes, 0));
        assertEquals("刘师傅", text(detail, R.id.tv_name));
        // The seed pass has no floor, so that row is hidden, and its time shows the fixed text
        // checked here.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_floor).getVisibility());
        assertEquals("永久", text(detail, R.id.tv_time));
        click(detail, R.id.iv_photo);
        Intent big = shadowOf(detail).getNextStartedActivity();
        assertEquals(BigImageActvity.class.getName(), big.getComponent().getClassName());
        // The photo URL passed on is the server's base URL followed by the file path.
        assertEquals(server.baseUrl() + "files/avatar.png", big.getStringExtra("url"));
        open(BigImageActvity.class, big);

        assertEquals("停用放行", text(detail, R.id.tv_commit));
        click(detail, R.id.tv_commit);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);

        PassHistoryListActivity history = open(PassHistoryListActivity.class, null);
        // History now shows two rows: the seed's ended pass and the one just stopped.
        rows(history, 2);
        PassDetailActivity ended = open(PassDetailActivity.class, tapRow(history, 0));
        assertEquals("再次放行", text(ended, R.id.tv_commit));
        click(ended, R.id.tv_commit);
        // Granting again opens the add screen prefilled from the ended pass, as the name check
        // below shows.
        AddPassActivity again = open(AddPassActivity.class, shadowOf(ended).getNextStartedActivity());
        assertEquals("刘师傅", text(again, R.id.et_name));
        // Submitted with no new photo picked, and the current list is back to two rows.
        click(again, R.id.tv_ok);
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        rows(open(PassListActivity.class, null), 2);
    }

    /** Picks the file as the pass photo through the bottom dialog's album entry, and waits for its upload; returns the picked file. */
    private File pickPhoto(AddPassActivity add, byte[] bytes) throws IOException {
        // The bytes go to a file in the cache dir, and the picker's answer points at it with a
        // file Uri.
        File file = new File(add.getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        // Idles first so the add screen's list is laid out and the holder at position 0 exists.
        shadowOf(Looper.getMainLooper()).idle();
        click(list(add).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_dynamic));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_photo).performClick();
        // Takes the intent the screen started for a result and answers it as if the album had
        // returned the file, which reaches the screen's onActivityResult.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Until the upload's ProgressDialog is the latest dialog, the bottom dialog may be
            // latest, and its closing would otherwise end the wait early.
            return d instanceof ProgressDialog && !d.isShowing();
        });
        return file;
    }

    /**
     * An empty string leaves that field blank, which the order test relies on.
     */
    private static void fill(AddPassActivity add, String name, String phone, String cause, String hours) {
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) add.findViewById(R.id.et_cause)).setText(cause);
        ((EditText) add.findViewById(R.id.et_time)).setText(hours);
    }

    private byte[] png() throws IOException {
        // Real image bytes served by the stub server, used as a valid photo.
        try (InputStream in = new URL(server.baseUrl() + "files/avatar.png").openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void aCompletePassWithAPhotoIsSavedAndListed() throws IOException {
        AddPassActivity add = open(AddPassActivity.class, null);
        fill(add, "周先生", "13712345678", "面试", "8");
        // a small image is uploaded as it is, and stays in the user's gallery
        assertTrue(pickPhoto(add, png()).exists());
        click(add, R.id.tv_ok);
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());
        PassListActivity passes = open(PassListActivity.class, null);
        // Two seed passes plus the new one, and the new one is at the top.
        rows(passes, 3);
        assertEquals("周先生", text(list(passes).findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));
    }

    @Test
    public void addPassChecksEachFieldInOrder() {
        AddPassActivity add = open(AddPassActivity.class, null);
        // Each step fixes the field that failed in the step before, so each toast names the first
        // field still wrong, in the order name, phone, cause, time, photo; the second and third
        // rows put an emoji and a symbol into the name.
        String[][] steps = {
                {"", "", "", "", "请输入姓名"},
                {"张\uD83D\uDE00", "", "", "", "不支持输入表情"},
                {"张@", "", "", "", "不支持非法字符"},
                {"张三", "", "", "", "请输入联系电话"},
                {"张三", "12345", "", "", "请输入正确的手机号"},
                {"张三", "13712345678", "", "", "请输入来访原因"},
                {"张三", "13712345678", "面试", "", "请输入放行时长"},
                {"张三", "13712345678", "面试", "2", "请输入人员照片"}};
        // The same screen is reused, so each step rewrites all four fields.
        for (String[] step : steps) {
            fill(add, step[0], step[1], step[2], step[3]);
            click(add, R.id.tv_ok);
            assertEquals(step[4], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aPhotoThatIsNotAnImageIsRefusedAsNoFace() throws IOException {
        AddPassActivity add = open(AddPassActivity.class, null);
        fill(add, "周先生", "13712345678", "面试", "8");
        pickPhoto(add, "not a picture".getBytes());
        click(add, R.id.tv_ok);
        waitFor(() -> "照片不是人脸照片".equals(ShadowToast.getTextOfLatestToast()));
        // The store still holds 4 passes, so the refused photo saved nothing.
        assertEquals(4, server.store().list("visitorPasses").size());
    }
}
