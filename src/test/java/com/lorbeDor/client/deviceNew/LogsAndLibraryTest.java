/*
 * Drives the device and scene log screens, the recommendation hub with its article, scene and
 * device-library tabs, the article reader, and the by-type device lookup against the stub server,
 * and asserts what the lists, toasts and views then show. Most tests open an activity with
 * Robolectric, find the fragment under test, wait for its list to fill, then pull the refresh
 * layout or tap rows and tabs. Seeded counts these tests rely on: 22 device-log records, 2
 * scene-log records and 4 articles. Two tests blank the stored user token so that a request is
 * refused, and check what follows.
 */
package com.lorbeDor.client.deviceNew;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorbeDor.client.R;
import com.lorbeDor.client.device.util.utils;
import com.lorbeDor.client.deviceNew.activity.DeviceNewsActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceSceneLogActivity;
import com.lorbeDor.client.deviceNew.activity.ManufacturerGroupActivity;
import com.lorbeDor.client.deviceNew.activity.RecommendActivity;
import com.lorbeDor.client.deviceNew.fragment.DeviceLogListFragment;
import com.lorbeDor.client.deviceNew.fragment.IntelliSceneListFragment;
import com.lorbeDor.client.deviceNew.fragment.ManufacturerGroupFragment;
import com.lorbeDor.client.deviceNew.fragment.RecommendArticleListFragment;
import com.lorbeDor.client.deviceNew.fragment.SceneLogListFragment;
import com.lorbeDor.client.utils.SPUtils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.DeviceRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6 to 9: the logs, the recommendation hub, an article, the device lookup by type. */
public class LogsAndLibraryTest extends DeviceTestBase {

    @Test
    public void deviceLogPagesAndSaysWhenThereIsNoMore() {
        // Index 0 selects the device log tab. Its first page holds 20 of the 22 seeded records.
        DeviceSceneLogActivity activity = Robolectric.buildActivity(DeviceSceneLogActivity.class,
                new Intent().putExtra("index", 0)).setup().get();
        View log = fragment(activity, DeviceLogListFragment.class).getView();
        waitFor(() -> count(log, R.id.recyclerView) == 20);
        // The first load-more brings in the last 2 records.
        pull(log, true);
        waitFor(() -> count(log, R.id.recyclerView) == 22);
        // The second load-more finds nothing, so it only toasts that there is no more and leaves
        // the count at 22.
        pull(log, true);
        assertEquals("已经没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals(22, count(log, R.id.recyclerView));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        // Twenty more articles on top of the 4 seeded make 24, and twenty more scene-log runs for
        // company c1 on top of the 2 seeded make 22, so each list needs a second page of 20.
        for (int i = 0; i < 20; i++) {
            JsonObject article = new JsonObject();
            article.addProperty("title", "文章" + i);
            article.addProperty("createTime", i);
            article.addProperty("ntype", "14df077edb964fe590368a94b970cef8");
            server.store().insert("news", article);
            JsonObject run = new JsonObject();
            run.addProperty("orgId", "c1");
            run.addProperty("type", "1");
            run.addProperty("time", i);
            server.store().insert("deviceRecords", run);
        }
        View articles = fragment(Robolectric.buildActivity(RecommendActivity.class).setup().get(), RecommendArticleListFragment.class).getView();
        waitFor(() -> count(articles, R.id.recyclerView) == 20);
        // The first load-more runs inside failing for the article select route. The count reaching
        // 24 after the next plain pull shows that the second page was still fetched, not skipped.
        failing("/baseInfo/news/select", new DeviceRoutes(), () -> pull(articles, true));
        pull(articles, true);
        waitFor(() -> count(articles, R.id.recyclerView) == 24);

        // a load-more refused for want of a valid token
        View scenes = fragment(Robolectric.buildActivity(DeviceSceneLogActivity.class,
                new Intent().putExtra("index", 1)).setup().get(), SceneLogListFragment.class).getView();
        waitFor(() -> count(scenes, R.id.recyclerView) == 20);
        // The token is saved and blanked so that the next load-more is refused, and the wait for
        // the latest dialog to close marks the end of that attempt. The token is put back before
        // the retry, which must then add the remaining 2 rows.
        String token = SPUtils.getString("sp_user_token", "");
        SPUtils.setString("sp_user_token", "");
        pull(scenes, true);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        SPUtils.setString("sp_user_token", token);
        pull(scenes, true);
        waitFor(() -> count(scenes, R.id.recyclerView) == 22);
    }

    @Test
    public void logRowsAreGroupedByDay() {
        // Opened with no index extra, and the device log fragment is the one read.
        DeviceSceneLogActivity activity = Robolectric.buildActivity(DeviceSceneLogActivity.class).setup().get();
        RecyclerView log = list(fragment(activity, DeviceLogListFragment.class).getView(), R.id.recyclerView);
        waitFor(() -> log.getAdapter().getItemCount() == 20);
        // seed: 8 records a day, newest first
        assertEquals(View.VISIBLE, row(log, 0).findViewById(R.id.rl_day).getVisibility());
        // Row 0 heads its day and row 1 hides the header. Row 7 is the last of its day's 8 and
        // shows the bottom mark that row 1 keeps invisible, and row 8 starts the next day. The day
        // labels depend on the UTC default set in signInUser.
        assertEquals("22/12月", text(row(log, 0), R.id.tv_day));
        assertEquals(View.GONE, row(log, 1).findViewById(R.id.rl_day).getVisibility());
        assertEquals(View.INVISIBLE, row(log, 1).findViewById(R.id.iv_bottom).getVisibility());
        assertEquals(View.VISIBLE, row(log, 7).findViewById(R.id.iv_bottom).getVisibility());
        assertEquals(View.VISIBLE, row(log, 8).findViewById(R.id.rl_day).getVisibility());
        assertEquals("21/12月", text(row(log, 8), R.id.tv_day));
    }

    @Test
    public void sceneLogTabOpensOnIndexOneAndTabsSwitch() {
        // Index 1 opens on the scene log, so its 2 seeded rows are shown and the device log stays
        // hidden until the tv_device tab is clicked.
        DeviceSceneLogActivity activity = Robolectric.buildActivity(DeviceSceneLogActivity.class,
                new Intent().putExtra("index", 1)).setup().get();
        View scenes = fragment(activity, SceneLogListFragment.class).getView();
        View devices = fragment(activity, DeviceLogListFragment.class).getView();
        waitFor(() -> count(scenes, R.id.recyclerView) == 2);
        assertTrue(scenes.isShown());
        assertTrue(!devices.isShown());
        click(activity.findViewById(R.id.tv_device));
        assertTrue(devices.isShown() && !scenes.isShown());
    }

    @Test
    public void hubListsArticlesScenesAndTheLibraryWhoseGroupScrollsTheGrid() {
        RecommendActivity hub = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        View articles = fragment(hub, RecommendArticleListFragment.class).getView();
        waitFor(() -> count(articles, R.id.recyclerView) == 4);
        assertTrue(articles.isShown());
        // All 4 articles fit on the first page, so a load-more only toasts that there is no more.
        pull(articles, true);
        assertEquals("已经没有更多了", ShadowToast.getTextOfLatestToast());
        click(hub.findViewById(R.id.tv_scene));
        // The scene tab's list is read right after the click, with no wait, and has 6 rows.
        assertEquals(6, count(fragment(hub, IntelliSceneListFragment.class).getView(), R.id.recyclerView));

        click(hub.findViewById(R.id.tv_device));
        View library = fragment(hub, ManufacturerGroupFragment.class).getView();
        waitFor(() -> count(library, R.id.rv_type) == 4);
        assertTrue(library.isShown() && !articles.isShown());
        RecyclerView grid = list(library, R.id.rv_device);
        // The grid holds one title per type plus the devices: 4 titles and 21 devices.
        assertEquals(4 + 21, grid.getAdapter().getItemCount());
        // Tapping the third type row scrolls the grid. layout then makes the GridLayoutManager
        // place its rows before the first visible position is read.
        tapRow(list(library, R.id.rv_type), 2);
        layout(grid);
        // 照明 3, 窗帘 2: 传感器's title is at 3 + 2 + 2 titles
        assertEquals(7, ((GridLayoutManager) grid.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("传感器", text(grid.getLayoutManager().findViewByPosition(7), R.id.tv_title));
    }

    @Test
    public void manufacturerGroupActivityShowsTheLibraryOnItsOwn() {
        ManufacturerGroupActivity activity = Robolectric.buildActivity(ManufacturerGroupActivity.class).setup().get();
        // The 25 entries are the same 4 titles plus 21 devices, and the first entry is the 照明
        // title.
        waitFor(() -> count(activity.getWindow().getDecorView(), R.id.rv_device) == 25);
        assertEquals("照明", text(row(list(activity.getWindow().getDecorView(), R.id.rv_device), 0), R.id.tv_title));
        assertEquals("智能设备", text(activity.findViewById(R.id.custom_toolbar), R.id.tv_toolbar_title));
    }

    @Test
    public void anArticleShowsTitleDateAndMarkdownBody() {
        RecommendActivity hub = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        View articles = fragment(hub, RecommendArticleListFragment.class).getView();
        waitFor(() -> count(articles, R.id.recyclerView) == 4);
        // The tap only records a started intent. That intent is then used to build the reader, so
        // the title, date and body come from what the list passed on.
        tapRow(list(articles, R.id.recyclerView), 0);
        Intent open = shadowOf(hub).getNextStartedActivity();
        DeviceNewsActivity news = Robolectric.buildActivity(DeviceNewsActivity.class, open).setup().get();
        assertEquals("智能照明让会议室更节能", text(news.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("2026-12-22 01:00:00", text(news.getWindow().getDecorView(), R.id.tv_date));
        String body = text(news.getWindow().getDecorView(), R.id.markdownView);
        // The body is checked as rendered text: its words remain, and no heading hash or bold
        // asterisks are left.
        assertTrue(body, body.contains("智能照明") && body.contains("有人开灯") && !body.contains("#") && !body.contains("**"));
    }

    @Test
    public void typeLookupReportsTheDevicesOrTheFailureToItsHandler() {
        final List<Message> got = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain(msg) keeps a copy, because the looper recycles the delivered
                // message once handleMessage returns.
                got.add(Message.obtain(msg));
            }
        };
        utils.getTypeDevice(RuntimeEnvironment.getApplication(), "light", handler);
        waitFor(() -> got.size() == 1);
        // A lookup with a valid token answers what 1 with a list of 2 devices. After the token is
        // blanked, the same lookup answers what 2.
        assertEquals(1, got.get(0).what);
        assertEquals(2, ((List<?>) got.get(0).obj).size());

        SPUtils.setString("sp_user_token", "");
        utils.getTypeDevice(RuntimeEnvironment.getApplication(), "light", handler);
        waitFor(() -> got.size() == 2);
        assertEquals(2, got.get(1).what);
    }
}
