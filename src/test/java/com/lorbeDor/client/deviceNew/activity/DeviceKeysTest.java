/*
 * Drives the TV remote, four-key panel, curtain, six-way, single-switch and socket screens with
 * taps against a device stored by DeviceScreens, then reads back what the server kept. Each test
 * stores a device with device() and opens its screen with open(). It then taps with send(), which
 * waits for the reply's toast, and reads the stored attrsA JSON with attr(), so the assertions see
 * the command's effect on the server side. Tests that check a drawn picture call settle() first,
 * so posted frames have run before the drawable is read.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.view.View;
import android.widget.ImageView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3, 5, 6 and 7: the TV remote, the four-key panel, the curtains, the one-way switch and the socket. */
public class DeviceKeysTest extends DeviceScreens {

    /**
     * Resource id the image's current drawable was created from, so a picture can be compared with
     * R.drawable constants.
     */
    private static int shown(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * The same for a view's background.
     */
    private static int background(View key) {
        return shadowOf(key.getBackground()).getCreatedFromResId();
    }

    @Test
    public void tvRemoteSendsTheTwelveKeys() {
        device("infraredForward", "0", "ON", "{}");
        DeviceIrTvActivity tv = open(DeviceIrTvActivity.class);
        assertEquals("测试infraredForward", tv.nameTv.getText().toString());
        View[] keys = {tv.switchIv, tv.chanelUpRl, tv.chanelDownRl, tv.volAddRl, tv.volSubRl, tv.upIv, tv.downIv,
                tv.leftIv, tv.rightIv, tv.menuIv, tv.backIv, tv.okIv};
        // Paired by index with keys: the power key sends 1, channel up 3, and the rest count up to
        // 13 for OK; no key here sends 2.
        String[] codes = {"1", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13"};
        for (int i = 0; i < keys.length; i++) {
            // Each tap must raise a new 控制成功 toast before its code is checked, so a failing key
            // stops the loop there.
            assertEquals("控制成功", send(keys[i]));
            assertEquals(codes[i], attr("send"));
        }
    }

    @Test
    public void panelKeysFlipAndSendTheirOwnKey() {
        // Status 5 lights keys 1 and 3 and leaves 2 and 4 off, which fits one bit per key with key
        // 1 lowest.
        device("fourKeyPanel", "0", "ON", "{\"status\":\"5\"}");
        DevicePanelActivity panel = open(DevicePanelActivity.class);
        assertEquals("测试fourKeyPanel", panel.nameTv.getText().toString());
        assertEquals(R.drawable.device_detail_panel_on, background(panel.key1));
        assertEquals(R.drawable.device_detail_panel_off, background(panel.key2));
        assertEquals(R.drawable.device_detail_panel_on, background(panel.key3));
        assertEquals(R.drawable.device_detail_panel_off, background(panel.key4));
        // Pressing key 2 sets its bit, so 5 becomes 7 and only key 2's background changes.
        assertEquals("控制成功", send(panel.key2));
        assertEquals("7", attr("status"));
        assertEquals(R.drawable.device_detail_panel_on, background(panel.key2));
        // Pressing a lit key clears its bit, so 7 becomes 6 and key 1 turns off.
        send(panel.key1);
        assertEquals("6", attr("status"));
        assertEquals(R.drawable.device_detail_panel_off, background(panel.key1));
    }

    @Test
    public void curtainGoesUpAndDownAndIsRememberedPerDevice() {
        device("curtain", "0", "ON", "{}");
        DeviceCurtainActivity curtain = open(DeviceCurtainActivity.class);
        assertEquals("测试curtain", curtain.nameTv.getText().toString());
        // Down sends swi 1 and, once the frames have run, shows the fully drawn curtain.
        assertEquals("控制成功", send(curtain.down));
        assertEquals("1", attr("swi"));
        settle();
        assertEquals(R.drawable.device_detail_curtain100, shown(curtain.bgIv));
        // A fresh screen for the same device opens on the last picture, so the position outlives
        // the activity.
        assertEquals(R.drawable.device_detail_curtain100, shown(open(DeviceCurtainActivity.class).bgIv));
        send(curtain.up);
        assertEquals("0", attr("swi"));
        settle();
        assertEquals(R.drawable.device_detail_curtain10, shown(curtain.bgIv));
        // The position is kept in SPUtils under the device's mac, which keeps it per device.
        assertEquals("UP", SPUtils.getString(device.get("mac").getAsString(), ""));
    }

    @Test
    public void openCloseCurtainIsRememberedPerDevice() {
        device("glystro", "0", "ON", "{}");
        DeviceSwitchCurtainActivity curtain = open(DeviceSwitchCurtainActivity.class);
        assertEquals("测试glystro", curtain.nameTv.getText().toString());
        // With empty attributes this screen opens on the closed picture.
        assertEquals(R.drawable.device_detail_switch_curatin100, shown(curtain.bgIv));
        // Open sends swi 0, the reverse of the up/down curtain, where down sends 1.
        assertEquals("控制成功", send(curtain.openIv));
        assertEquals("0", attr("swi"));
        settle();
        assertEquals(R.drawable.device_detail_switch_curatin0, shown(curtain.bgIv));
        assertEquals(R.drawable.device_detail_switch_curatin0, shown(open(DeviceSwitchCurtainActivity.class).bgIv));
        send(curtain.closeIv);
        assertEquals("1", attr("swi"));
        settle();
        assertEquals(R.drawable.device_detail_switch_curatin100, shown(curtain.bgIv));
    }

    @Test
    public void sixWayControllerSendsUpDownAndPause() {
        device("sixControl", "0", "ON", "{}");
        DeviceClrl6Activity six = open(DeviceClrl6Activity.class);
        assertEquals("测试sixControl", six.nameTv.getText().toString());
        // The three keys send 0, 1 and 2; send() still waits for each reply's toast.
        send(six.up);
        assertEquals("0", attr("swi"));
        send(six.down);
        assertEquals("1", attr("swi"));
        send(six.pause);
        assertEquals("2", attr("swi"));
    }

    @Test
    public void oneWaySwitchOpensWithItsStateAndSendsItsOwnType() {
        // status is set on the device itself, not inside attrsA, and that field is what checks the
        // box on open.
        device("oneswi", "0", "ON", "{}").addProperty("status", "1");
        DeviceSingleSwitchActivity one = open(DeviceSingleSwitchActivity.class);
        assertEquals("测试oneswi", one.nameTv.getText().toString());
        assertTrue(one.switchCb.isChecked());
        assertEquals("控制成功", send(one.switchCb));
        // The tap updates the stored device's own status field, read straight from the object the
        // store holds.
        assertEquals("0", device.get("status").getAsString());
    }

    @Test
    public void socketShowsItsPowerAndSwitches() {
        // SumElectric is shown with a W suffix, and swi 1 checks the box.
        device("socket", "0", "ON", "{\"SumElectric\":\"35\",\"swi\":\"1\"}");
        DeviceSocketActivity socket = open(DeviceSocketActivity.class);
        assertEquals("测试socket", socket.nameTv.getText().toString());
        assertEquals("35W", socket.tx1.getText().toString());
        assertTrue(socket.openCb.isChecked());
        assertEquals("控制成功", send(socket.openCb));
        assertEquals("0", attr("swi"));
        assertFalse(socket.openCb.isChecked());
    }

    @Test
    public void theServersMessageIsShownAndARefusalShowsNothing() {
        device("socket", "0", "ON", "{\"SumElectric\":\"35\",\"swi\":\"1\"}");
        DeviceSocketActivity socket = open(DeviceSocketActivity.class);
        // Marking the device offline after the screen has opened lets the tap reach the server,
        // whose message becomes the toast text.
        device.addProperty("live", "OFF");
        assertEquals("设备不在线", send(socket.openCb));
        // With the device gone from the store the server refuses, and the toast count taken just
        // before must not grow.
        server.store().remove("devices", "id", device.get("id").getAsString());
        int toasts = ShadowToast.shownToastCount();
        // Clicked directly, since send() waits for a new toast, which this case must not produce.
        socket.openCb.performClick();
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
