/*
 * Robolectric checks of the device tab fragment inside a bare FragmentActivity, where one
 * room-group load feeds its three children: the devices grid, the rooms list and the scene lists.
 * openTab builds the host, commits the fragment synchronously, takes the children's views and
 * waits for the rooms to load, and the @After step destroys the host. Tests that change the
 * server's store do so before openTab or before the reload that must see the change. Later steps
 * tap sub-tabs, pull, switch company, filter through the type popup or post an event, then check
 * counts, texts, visibility and the intents that taps start.
 */
package com.lorbeDor.client.deviceNew;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorbeDor.client.R;
import com.lorbeDor.client.deviceNew.activity.DeviceAirActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceIrAirActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceNewsActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceSceneLogActivity;
import com.lorbeDor.client.deviceNew.activity.RecommendActivity;
import com.lorbeDor.client.deviceNew.activity.RoomDetailActivity;
import com.lorbeDor.client.deviceNew.fragment.DeviceMainFragment;
import com.lorbeDor.client.deviceNew.fragment.DeviceNewFragment;
import com.lorbeDor.client.deviceNew.fragment.RoomListFragment;
import com.lorbeDor.client.deviceNew.fragment.SceneListFragment;
import com.lorbeDor.client.me.MyCompanyActivity;
import com.lorbeDor.client.network.bean.deviceNew.BaseRoomGroupPo;
import com.lorbeDor.client.network.bean.deviceNew.News;
import com.lorbeDor.client.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 to 5: the device tab with its devices, rooms and scenes, as the main screen hosts it. */
public class DeviceTabTest extends DeviceTestBase {
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity host;
    private View devices;
    private View rooms;
    private View scenes;

    /** The device tab, once its room group has reached the three children. */
    private void openTab() {
        // setup takes the bare host to resumed, and commitNow attaches the fragment synchronously
        // so its children can be found right away.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = controller.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DeviceMainFragment()).commitNow();
        devices = fragment(host, DeviceNewFragment.class).getView();
        rooms = fragment(host, RoomListFragment.class).getView();
        scenes = fragment(host, SceneListFragment.class).getView();
        // The wait ends on either room rows or the rooms no-data view, so it also works for a
        // company with no rooms.
        waitFor(() -> count(rooms, R.id.recyclerView) > 0 || rooms.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
    }

    @After
    public void closeTab() {
        // The controller stays null when a test fails before building its host.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void tap(int id) {
        // host.findViewById searches the whole window, so ids in any child resolve.
        click(host.findViewById(id));
    }

    private Intent next() {
        // Removes the intent it returns, so each call sees a later start.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void tabGreetsSwitchesSubTabsAndReloadsOnPullAndCompanyChange() {
        openTab();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours 5 to 10 pick the first suffix, 11 to 12 the second, 13 to 17 the third and 18 to
        // 22 the fourth, while 23 to 4 add none; at 12:30, for example, the hour is 12.
        String greeting = hour >= 5 && hour < 11 ? ",上午好" : hour >= 11 && hour < 13 ? ",中午好"
                : hour >= 13 && hour < 18 ? ",下午好" : hour >= 18 && hour < 23 ? ",晚上好" : "";
        assertEquals("张三" + greeting, text(host.getWindow().getDecorView(), R.id.tv_name));
        // one load feeds the three children
        assertEquals(19, count(devices, R.id.recyclerView));
        assertEquals(3, count(rooms, R.id.recyclerView));
        assertEquals(2, count(scenes, R.id.recyclerView1));
        // The devices child is the one shown first.
        assertTrue(devices.isShown() && !rooms.isShown());
        // each sub-tab tap reloads too: count the loads, so that none is in flight when the lamp is added
        int[] loads = {0};
        // Whole-list change notifications on the rooms adapter are counted as loads, and each
        // sub-tab tap below is expected to add one.
        list(rooms, R.id.recyclerView).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });

        tap(R.id.tv_room);
        assertTrue(rooms.isShown() && !devices.isShown() && !scenes.isShown());
        // The chosen sub-tab's text turns white and its underline shows while the other underline
        // is hidden.
        assertEquals(Color.WHITE, ((TextView) host.findViewById(R.id.tv_room)).getCurrentTextColor());
        assertEquals(View.VISIBLE, host.findViewById(R.id.view2).getVisibility());
        assertEquals(View.INVISIBLE, host.findViewById(R.id.view1).getVisibility());
        tap(R.id.tv_scene);
        assertTrue(scenes.isShown() && !rooms.isShown());
        tap(R.id.iv_add);
        // The add button on the scene sub-tab starts a screen with index 2.
        assertEquals(2, next().getIntExtra("index", 0));
        // Two loads are expected, one for each sub-tab tap.
        waitFor(() -> loads[0] == 2);

        JsonObject lamp = new JsonObject();
        lamp.addProperty("name", "新灯");
        lamp.addProperty("type", "light");
        lamp.addProperty("roomId", "r1");
        // A new light in room r1 is stored before the pull, so the reload carries it.
        server.store().insert("devices", lamp);
        pull(rooms, false);
        waitFor(() -> count(devices, R.id.recyclerView) == 20);
        // The first room had 6 devices, and the new light makes 7.
        assertEquals("7个设备 2个场景", text(row(list(rooms, R.id.recyclerView), 0), R.id.tv_num));

        // what 我的公司 does when another company is picked
        SPUtils.setString("sp_user_companyid", "c2");
        // With c2 in preferences, the reload is expected to bring one room and three devices.
        MyCompanyActivity.deviceUpdate.update();
        waitFor(() -> count(rooms, R.id.recyclerView) == 1);
        assertEquals("物业大厅", text(row(list(rooms, R.id.recyclerView), 0), R.id.tv_name));
        assertEquals("我的设备(3)", text(devices, R.id.tv_num));
    }

    @Test
    public void devicesGridFiltersByTypeAndOpensControlScreens() {
        openTab();
        assertEquals("我的设备(19)", text(devices, R.id.tv_num));
        assertEquals(View.GONE, devices.findViewById(R.id.rl_nodata).getVisibility());
        RecyclerView grid = list(devices, R.id.recyclerView);
        // The first grid row shows as online and opens DeviceAirActivity.
        assertEquals("在线", text(row(grid, 0), R.id.tv_isOnline));
        tapRow(grid, 0);
        assertEquals(DeviceAirActivity.class.getName(), next().getComponent().getClassName());

        tap(R.id.rl_num);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView labels = list(popup.getContentView(), R.id.recyclerView);
        // Finds the label row by its text; the last match wins, and ir stays -1 if nothing
        // matches.
        int ir = -1;
        for (int i = 0; i < labels.getAdapter().getItemCount(); i++) {
            if (text(row(labels, i), R.id.tv_type).equals("红外转发")) {
                ir = i;
            }
        }
        // The popup lists 17 labels.
        assertEquals(17, labels.getAdapter().getItemCount());
        tapRow(labels, ir);
        assertFalse(popup.isShowing());
        // Picking a label closes the popup and narrows the grid to that type's two devices.
        assertEquals("红外转发(2)", text(devices, R.id.tv_num));
        tapRow(grid, 1);
        // In the narrowed grid, row 1 opens DeviceIrAirActivity.
        assertEquals(DeviceIrAirActivity.class.getName(), next().getComponent().getClassName());

        tap(R.id.rl_num);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_all));
        // The all label restores the full 19 devices.
        assertEquals("我的设备(19)", text(devices, R.id.tv_num));
        assertEquals(19, count(devices, R.id.recyclerView));
    }

    @Test
    public void allBeforeTheFirstRoomGroupShowsNoDevices() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = controller.get();
        // The device child is added alone, so no room group ever reaches it and the all label has
        // no devices to show.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DeviceNewFragment()).commitNow();
        tap(R.id.rl_num);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_all));
        assertEquals("我的设备(0)", text(host.getWindow().getDecorView(), R.id.tv_num));
    }

    @Test
    public void aRoomGroupWithoutDevicesOrScenesEmptiesTheTab() {
        // Added before opening, this scene becomes the third row of the manual list and is
        // expected to carry the scene_1 icon.
        addScene("r3", "30");
        openTab();
        assertEquals(R.drawable.scene_1, sceneIcon(row(list(scenes, R.id.recyclerView1), 2)));
        // what a reply without the two lists gives
        EventBus.getDefault().post(new Gson().fromJson("{\"baseRoomGroupList\":[]}", BaseRoomGroupPo.class));
        assertEquals(View.VISIBLE, scenes.findViewById(R.id.ll_nodata).getVisibility());
        // the labels of the earlier group stay in the popup
        tap(R.id.rl_num);
        // Label row 0, left over from the earlier group, now matches no devices.
        tapRow(list(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.recyclerView), 0);
        assertEquals(0, count(devices, R.id.recyclerView));
    }

    @Test
    public void newsTeasersOpenTheirArticleAndMoreOpensTheArticles() {
        openTab();
        // News loads separately from the room group, so this waits for the second teaser.
        waitFor(() -> devices.findViewById(R.id.rl_news2).getVisibility() == View.VISIBLE);
        assertEquals("智能照明让会议室更节能", text(devices, R.id.tv_news1));
        assertEquals("2026-12-22 00:30:00", text(devices, R.id.tv_time2));
        tap(R.id.rl_news2);
        Intent article = next();
        assertEquals(DeviceNewsActivity.class.getName(), article.getComponent().getClassName());
        // The teaser passes its News object as a serializable extra under "news".
        assertEquals("用场景一键切换会议模式", ((News) article.getSerializableExtra("news")).getTitle());
        tap(R.id.tv_more);
        Intent more = next();
        assertEquals(RecommendActivity.class.getName(), more.getComponent().getClassName());
        // More opens RecommendActivity without an index, while the log link below sends index 0.
        assertFalse(more.hasExtra("index"));
        click(devices.findViewById(R.id.tv_log));
        // The -1 default makes a missing index fail this check.
        assertEquals(0, next().getIntExtra("index", -1));
    }

    @Test
    public void roomsShowTheirCountsAndOpenTheirDetail() {
        openTab();
        RecyclerView list = list(rooms, R.id.recyclerView);
        assertEquals("会议室", text(row(list, 0), R.id.tv_name));
        // Each room row shows its device and scene counts.
        assertEquals("6个设备 2个场景", text(row(list, 0), R.id.tv_num));
        assertEquals("总经理办公室", text(row(list, 1), R.id.tv_name));
        tapRow(list, 1);
        Intent detail = next();
        assertEquals(RoomDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the room's id and name as extras.
        assertEquals("r2", detail.getStringExtra("id"));
        assertEquals("总经理办公室", detail.getStringExtra("name"));
    }

    @Test
    public void scenesAreListedByKindAndAManualOneRuns() {
        openTab();
        assertEquals(View.VISIBLE, scenes.findViewById(R.id.ll_hand).getVisibility());
        // The other two scene lists hold one scene each.
        assertEquals(1, count(scenes, R.id.recyclerView2));
        assertEquals(1, count(scenes, R.id.recyclerView3));
        assertEquals(View.GONE, scenes.findViewById(R.id.ll_nodata).getVisibility());
        RecyclerView hand = list(scenes, R.id.recyclerView1);
        assertEquals("离开模式", text(row(hand, 1), R.id.tv_name));
        assertEquals(View.INVISIBLE, row(list(scenes, R.id.recyclerView2), 0).findViewById(R.id.tv_hand).getVisibility());
        tapRow(hand, 1);
        // The run waits on the server, so the toast appears only after its reply.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("执行成功", ShadowToast.getTextOfLatestToast());
        click(scenes.findViewById(R.id.tv_log));
        Intent log = next();
        assertEquals(DeviceSceneLogActivity.class.getName(), log.getComponent().getClassName());
        // The scene log opens at index 1, while the devices log opens at 0.
        assertEquals(1, log.getIntExtra("index", 0));
    }

    @Test
    public void anEmptyCompanyShowsTheNoDataViews() {
        // Removing all three rooms before opening leaves the company with nothing to show.
        for (String room : new String[]{"r1", "r2", "r3"}) {
            server.store().remove("rooms", "id", room);
        }
        openTab();
        assertEquals("我的设备(0)", text(devices, R.id.tv_num));
        assertEquals(View.VISIBLE, devices.findViewById(R.id.rl_nodata).getVisibility());
        assertEquals(View.VISIBLE, rooms.findViewById(R.id.ll_nodata).getVisibility());
        assertEquals(View.VISIBLE, scenes.findViewById(R.id.ll_nodata).getVisibility());
        assertEquals(View.GONE, scenes.findViewById(R.id.ll_hand).getVisibility());
        // The devices no-data view also opens RecommendActivity.
        click(devices.findViewById(R.id.rl_nodata));
        assertEquals(RecommendActivity.class.getName(), next().getComponent().getClassName());
    }
}
