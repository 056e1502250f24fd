/*
 * Drives the posts feed, post detail, publishing and full-screen picture screens under Robolectric
 * against the stub server's seed, signing in USER before each test. Every test starts from feed(),
 * which hosts DynamicFragment in a bare FragmentActivity and waits until its list has rows.
 * Actions go through tap() and row(), which advance the main looper so click handlers and pending
 * layout passes run before anything is asserted. Robolectric only records the activities a screen
 * starts, so each test reads the intent from the shadow's queue and then builds that activity
 * itself. Server-side effects are checked directly in server.store().
 */
package com.lorbeDor.client.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorbeDor.client.AppTestBase;
import com.lorbeDor.client.R;
import com.lorbeDor.client.main.DynamicFragment;
import com.lorbeDor.client.publicactivity.PicMaxActivity;
import com.lorbeDor.client.utils.TimeUtils;
import com.lorbeDor.client.widget.NineGridLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Seed (stubs/server/seed/posts.json), company c1: p2 by 张三 (no pictures, liked by 李四), then
 * p1 by 李四 (two pictures, liked by 李四, one comment).
 */
public class PostsTest extends AppTestBase {

    @Before
    public void signInUser() {
        signIn(USER);
    }

    /**
     * Clicks, then advances the main looper clock by 100 ms, so posted work and short delayed
     * callbacks also run before the caller asserts.
     */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static int rows(Activity a, int id) {
        // Counts adapter items rather than laid-out children, so the result also covers rows that
        // are not yet bound.
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    /** A laid-out row (idling lets the pending layout pass run first). */
    private static View row(Activity a, int id, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // findViewHolderForAdapterPosition returns null for a position that is not laid out yet,
        // which is why the idle above comes first.
        return ((RecyclerView) a.findViewById(id)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The posts tab in a plain activity, once its first read has arrived. */
    private static FragmentActivity feed() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists and its first request
        // is issued before the wait below starts.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DynamicFragment()).commitNow();
        // The first read is asynchronous, so waiting for a non-empty list means every test starts
        // from the fully loaded seed.
        waitFor(() -> rows(a, R.id.recyclerView) > 0);
        return a;
    }

    @Test
    public void feedShowsTheCompanysPostsAndSearchFilters() {
        FragmentActivity a = feed();
        assertEquals(2, rows(a, R.id.recyclerView));
        View first = row(a, R.id.recyclerView, 0);
        assertEquals("张三", text(first, R.id.tv_name));
        assertEquals("示例科技有限公司", text(first, R.id.tv_company));
        assertEquals("新办公区的绿植到了，欢迎大家来认领！", text(first, R.id.tv_content));
        // The date cell is compared with TimeUtils' own formatting of the seeded timestamp, so the
        // check does not depend on the current clock.
        assertEquals(TimeUtils.getTimeFormatText(1765100000000L), text(first, R.id.tv_date));
        // A post without pictures hides its grid instead of showing an empty one.
        assertEquals(View.GONE, first.findViewById(R.id.nineGrildLayout).getVisibility());
        View second = row(a, R.id.recyclerView, 1);
        assertEquals("李四", text(second, R.id.tv_name));
        // Two seeded pictures become two grid children, and the like and comment counts show as
        // bare numbers.
        assertEquals(2, ((NineGridLayout) second.findViewById(R.id.nineGrildLayout)).getChildCount());
        assertEquals("1", text(second, R.id.tv_like));
        assertEquals("1", text(second, R.id.tv_comment));

        EditText search = a.findViewById(R.id.et_search);
        search.setText("会议室");
        // The search runs through the keyboard's search action, and only p1 matches this query.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(a, R.id.recyclerView) == 1);
        assertEquals("李四", text(row(a, R.id.recyclerView, 0), R.id.tv_name));
    }

    @Test
    public void likeAndUnlikeAPostInTheFeed() {
        FragmentActivity a = feed();
        // Row 1 is p1, which already has one like from another user, so u1's like raises the count
        // from 1 to 2 and stores one like keyed by msgId and userId.
        tap(row(a, R.id.recyclerView, 1).findViewById(R.id.iv_like));
        waitFor(() -> text(row(a, R.id.recyclerView, 1), R.id.tv_like).equals("2"));
        assertEquals(1, server.store().where("likes", "msgId", "p1", "userId", "u1").size());

        // A second tap on the same icon removes u1's like: the count returns to 1 and no matching
        // like is left in the store.
        tap(row(a, R.id.recyclerView, 1).findViewById(R.id.iv_like));
        waitFor(() -> text(row(a, R.id.recyclerView, 1), R.id.tv_like).equals("1"));
        assertEquals(0, server.store().where("likes", "msgId", "p1", "userId", "u1").size());
    }

    @Test
    public void detailShowsCommentsAndANewCommentAfterSending() {
        FragmentActivity feed = feed();
        // Tapping the row only records the start intent, which carries the post id in the "id"
        // extra.
        tap(row(feed, R.id.recyclerView, 1));
        Intent intent = shadowOf(feed).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("p1", intent.getStringExtra("id"));

        // The detail screen is built from that same intent; it loads the post and its comments
        // into two separate lists, hence the wait on both.
        DynamicDetailActivity a = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        waitFor(() -> rows(a, R.id.rv_dynamic) == 1 && rows(a, R.id.rv_comment) == 1);
        assertEquals("收到，准时参加。", text(row(a, R.id.rv_comment, 0), R.id.tv_comment));

        // Sending with an empty field only shows a toast and sends nothing.
        tap(a.findViewById(R.id.tv_send));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_comment)).setText("我负责投影仪");
        tap(a.findViewById(R.id.tv_send));
        // A successful send shows in both lists: the comment list grows to 2 and the post's own
        // comment counter becomes 2.
        waitFor(() -> rows(a, R.id.rv_comment) == 2 && text(row(a, R.id.rv_dynamic, 0), R.id.tv_comment).equals("2"));
        View mine = row(a, R.id.rv_comment, 1);
        assertEquals("张三", text(mine, R.id.tv_user_name));
        assertEquals("我负责投影仪", text(mine, R.id.tv_comment));
        // The input is cleared after a successful send.
        assertEquals("", ((EditText) a.findViewById(R.id.et_comment)).getText().toString());
    }

    @Test
    public void aDeletedPostSaysSo() {
        // p1 is removed from the store before its detail opens, so the read finds nothing and the
        // screen reports the deletion by toast.
        server.store().remove("posts", "id", "p1");
        Robolectric.buildActivity(DynamicDetailActivity.class, new Intent().putExtra("id", "p1")).setup();
        waitFor(() -> "该帖子已删除".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks a picture through the add cell, PhotoSelectDialog's "相册" and the picker's answer. */
    private static void pick(PublishDynamicActivity a, File file) {
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        // The add cell is always last, so its position is taken from the current item count rather
        // than fixed.
        tap(row(a, R.id.recyclerView, grid.getAdapter().getItemCount() - 1).findViewById(R.id.iv_dynamic));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_photo));
        // The dialog's option starts a content picker for a result; that recorded intent is
        // answered below with a file Uri.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Idling lets the result handler add the picture to the grid before the next pick reads
        // the count.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File image(String name) throws Exception {
        // Writes a few fixed bytes to a file of the given name in the app cache, so the picker
        // result points at a real, non-empty file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return file;
    }

    @Test
    public void publishTextAndTwoPicturesShowsFirstInTheFeed() throws Exception {
        FragmentActivity feed = feed();
        tap(feed.findViewById(R.id.tv_toolbar_right));
        Intent intent = shadowOf(feed).getNextStartedActivity();
        assertEquals(PublishDynamicActivity.class.getName(), intent.getComponent().getClassName());

        PublishDynamicActivity a = Robolectric.buildActivity(PublishDynamicActivity.class, intent).setup().get();
        // Publishing with no text only shows a toast, before any picture is picked.
        tap(a.findViewById(R.id.tv_toolbar_right));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_content)).setText("团建照片");
        pick(a, image("a.png"));
        pick(a, image("b.png"));
        pick(a, image("c.png"));
        // Three pictures plus the add cell make four cells.
        assertEquals(4, rows(a, R.id.recyclerView));
        // Deleting cell 2, the third picture, leaves two pictures and the add cell.
        tap(row(a, R.id.recyclerView, 2).findViewById(R.id.iv_delete));
        assertEquals(3, rows(a, R.id.recyclerView));
        tap(a.findViewById(R.id.tv_toolbar_right));
        // The screen finishes itself once the post is accepted.
        waitFor(a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // A new feed reads the store again: three posts now, with the new one first and dated as
        // just posted.
        FragmentActivity again = feed();
        assertEquals(3, rows(again, R.id.recyclerView));
        View first = row(again, R.id.recyclerView, 0);
        assertEquals("团建照片", text(first, R.id.tv_content));
        assertEquals("刚刚", text(first, R.id.tv_date));
        assertEquals(2, ((NineGridLayout) first.findViewById(R.id.nineGrildLayout)).getChildCount());
        JsonObject post = server.store().find("posts", "content", "团建照片");
        // The stored picture field holds the two uploaded files' http URLs joined by a single
        // comma.
        assertTrue(post.get("picture").getAsString().matches("http://\\S+\\.png,http://\\S+\\.png"));
    }

    @Test
    public void aPictureOpensFullScreenAtTheTappedOne() {
        FragmentActivity feed = feed();
        NineGridLayout grid = row(feed, R.id.recyclerView, 1).findViewById(R.id.nineGrildLayout);
        // Child 1 is the second of p1's two pictures, and the started intent carries both picture
        // URLs in the "date" extra.
        tap(grid.getChildAt(1));
        Intent intent = shadowOf(feed).getNextStartedActivity();
        assertEquals(PicMaxActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getStringArrayExtra("date").length);

        PicMaxActivity a = Robolectric.buildActivity(PicMaxActivity.class, intent).setup().get();
        // The viewer opens on page index 1, which the toolbar shows as position 2 of 2.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_pic)).getCurrentItem());
        assertEquals("2/2", ((TextView) a.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }
}
