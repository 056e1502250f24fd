/*
 * Opens the room detail screen for seeded rooms and checks several things: the header counts, the
 * device and scene tabs, how each device row shows its reading and online state, which control
 * screen a device tap starts, and that running a manual scene is logged. open starts the activity
 * for a room id and name, then returns once the device list has rows, so each test can read rows
 * at once. The rooms used are r1 (6 devices, 2 scenes), r2 and r3.
 */
package com.lorbeDor.client.deviceNew;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorbeDor.client.R;
import com.lorbeDor.client.deviceNew.activity.DeviceAirActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceIrAirActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceIrTvActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceSceneLogActivity;
import com.lorbeDor.client.deviceNew.activity.RoomDetailActivity;
import com.lorbeDor.client.deviceNew.fragment.RoomDeviceListFragment;
import com.lorbeDor.client.deviceNew.fragment.RoomSceneListFragment;
import com.lorbeDor.client.deviceNew.fragment.SceneLogListFragment;
import com.lorbeDor.client.network.bean.deviceNew.DevInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4's room detail and job 5's scene run, and the device grid's rules, on the room screen. */
public class RoomDetailTest extends DeviceTestBase {

    private RoomDetailActivity open(String id, String name) {
        RoomDetailActivity room = Robolectric.buildActivity(RoomDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("name", name)).setup().get();
        // The device fragment is looked up again on each poll, and count gives 0 while its adapter
        // is unset.
        waitFor(() -> count(fragment(room, RoomDeviceListFragment.class).getView(), R.id.recyclerView) > 0);
        return room;
    }

    @Test
    public void roomShowsItsDevicesAndScenesAndRunsAManualScene() {
        RoomDetailActivity room = open("r1", "会议室");
        assertEquals("会议室", text(room.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("智能设备(6)", text(room.getWindow().getDecorView(), R.id.tv_device));
        assertEquals("智能场景(2)", text(room.getWindow().getDecorView(), R.id.tv_scene));
        View devices = fragment(room, RoomDeviceListFragment.class).getView();
        assertEquals("会议室空调", text(row(list(devices, R.id.recyclerView), 0), R.id.tv_name));

        click(room.findViewById(R.id.tv_scene));
        View scenes = fragment(room, RoomSceneListFragment.class).getView();
        assertTrue(scenes.isShown() && !devices.isShown());
        RecyclerView grid = list(scenes, R.id.recyclerView);
        // Row 0 is a manual scene and row 1 an automatic one. Tapping the automatic one leaves no
        // toast, while the manual one toasts that it ran.
        assertEquals("执行", text(row(grid, 0), R.id.tv_type));
        assertEquals("自动", text(row(grid, 1), R.id.tv_type));
        tapRow(grid, 1);
        waitFor(() -> true);
        assertNull(ShadowToast.getLatestToast());
        tapRow(grid, 0);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("执行成功", ShadowToast.getTextOfLatestToast());

        // Running the manual scene adds one run to the 2 seeded scene-log records, making 3.
        DeviceSceneLogActivity log = Robolectric.buildActivity(DeviceSceneLogActivity.class,
                new Intent().putExtra("index", 1)).setup().get();
        View sceneLog = fragment(log, SceneLogListFragment.class).getView();
        waitFor(() -> count(sceneLog, R.id.recyclerView) == 3);
        assertEquals("会议模式", text(row(list(sceneLog, R.id.recyclerView), 0), R.id.tv_name));
    }

    @Test
    public void deviceRowsShowOnlineStateAndEachTypesReading() {
        // A PM2.5 device whose attributes are the plain string "-" is added to r3. It appears as
        // row 7, after the seven rows checked in the loop.
        JsonObject pm = new JsonObject();
        pm.addProperty("type", "PM2.5");
        pm.addProperty("live", "ON");
        pm.addProperty("attrsA", "-");
        pm.addProperty("roomId", "r3");
        server.store().insert("devices", pm);
        RecyclerView grid = list(fragment(open("r3", "前台"), RoomDeviceListFragment.class).getView(), R.id.recyclerView);
        String[][] expected = {{"湿度：55% 温度：22℃ PM：35", "tv_content"}, {"开", "tv_state"}, {"用电量：12W", "tv_content"}, {"正常", "tv_content"},
                {"打开", "tv_content"}, {"报警", "tv_content"}, {"双击", "tv_content"}};
        for (int i = 0; i < expected.length; i++) {
            View row = row(grid, i);
            assertEquals("在线", text(row, R.id.tv_isOnline));
            // The second cell of each expected pair names the view that holds the reading: the
            // switch row shows it in tv_state, and the others show it in tv_content.
            int id = expected[i][1].equals("tv_state") ? R.id.tv_state : R.id.tv_content;
            assertEquals(expected[i][0], text(row, id));
        }
        // attributes that are not JSON show no reading, not the row's earlier one
        assertEquals("", text(row(grid, 7), R.id.tv_content));
        RecyclerView office = list(fragment(open("r2", "总经理办公室"), RoomDeviceListFragment.class).getView(), R.id.recyclerView);
        // In r2, row 4 shows its climate reading in tv_state, and row 5 is an offline device.
        assertEquals("温度:23℃ 湿度:60%", text(row(office, 4), R.id.tv_state));
        assertEquals("办公室灯", text(row(office, 5), R.id.tv_name));
        assertEquals("离线", text(row(office, 5), R.id.tv_isOnline));
    }

    @Test
    public void aSceneIconOutsideTheSetShowsTheFirstIcon() {
        // The added scene's icon id "30" lies outside the icon set. The scene lands in row 1 and
        // shows scene_1, while the seeded scene in row 0 keeps scene_12.
        addScene("r3", "30");
        RoomDetailActivity room = open("r3", "前台");
        click(room.findViewById(R.id.tv_scene));
        RecyclerView grid = list(fragment(room, RoomSceneListFragment.class).getView(), R.id.recyclerView);
        assertEquals(R.drawable.scene_12, sceneIcon(row(grid, 0)));
        assertEquals(R.drawable.scene_1, sceneIcon(row(grid, 1)));
    }

    @Test
    public void deviceTapOpensItsControlScreenByTypeAndHwType() {
        RoomDetailActivity meeting = open("r1", "会议室");
        RecyclerView grid = list(fragment(meeting, RoomDeviceListFragment.class).getView(), R.id.recyclerView);
        tapRow(grid, 0);
        // getNextStartedActivity takes the started intents in turn, so each assertion reads the
        // intent from the tap just before it. Null after the sensor tap means that tap started
        // nothing.
        Intent air = shadowOf(meeting).getNextStartedActivity();
        assertEquals(DeviceAirActivity.class.getName(), air.getComponent().getClassName());
        // The tapped device reaches the screen as the serializable devInfo extra.
        assertEquals("会议室空调", ((DevInfo) air.getSerializableExtra("devInfo")).getName());
        tapRow(grid, 3);
        assertEquals(DeviceIrTvActivity.class.getName(), shadowOf(meeting).getNextStartedActivity().getComponent().getClassName());
        tapRow(grid, 4);
        assertNull("a sensor has no screen", shadowOf(meeting).getNextStartedActivity());

        RoomDetailActivity office = open("r2", "总经理办公室");
        tapRow(list(fragment(office, RoomDeviceListFragment.class).getView(), R.id.recyclerView), 0);
        // Row 0 of r2 opens the infrared air screen, not the plain air screen that r1's row 0
        // opens.
        assertEquals(DeviceIrAirActivity.class.getName(), shadowOf(office).getNextStartedActivity().getComponent().getClassName());
    }
}
