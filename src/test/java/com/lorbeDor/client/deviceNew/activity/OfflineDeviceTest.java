/*
 * Opens every device screen for an offline device and answers the offline dialog both ways. Each
 * SCREENS row names the screen, the device type stored for it and the ids of the controls that
 * must end up disabled. The two sensor rows list no controls, so for them only the dialog, the
 * overlay and the finishing state are checked. Every pass stores a new device, whose counter-based
 * mac and sourceId keep it apart from earlier passes.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.app.Activity;
import android.view.View;

import com.lorbeDor.client.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Every device screen: an offline device asks to leave; 确定 closes the screen, 取消 leaves its controls disabled. */
public class OfflineDeviceTest extends DeviceScreens {
    /**
     * Each row holds the screen class, the device type and the control ids.
     */
    private static final Object[][] SCREENS = {
            {DeviceAirActivity.class, "tempControl", new int[]{R.id.cb_switch, R.id.airConditionView, R.id.iv_hot, R.id.iv_cool, R.id.iv_dry, R.id.iv_auto}},
            {DeviceIrAirActivity.class, "infraredForward", new int[]{R.id.airIrConditionView, R.id.iv_switch, R.id.iv_hot, R.id.iv_cool}},
            {DeviceIrTvActivity.class, "infraredForward", new int[]{R.id.iv_switch, R.id.iv_menu, R.id.iv_tv_back, R.id.iv_up,
                    R.id.iv_down, R.id.iv_left, R.id.iv_right, R.id.iv_ok, R.id.rl_chanel_up, R.id.rl_chanel_down, R.id.rl_vol_add, R.id.rl_vol_sub}},
            {DeviceLightActivity.class, "light", new int[]{R.id.sb_brightness, R.id.sb_color_temperature, R.id.cb_light, R.id.cb_temp, R.id.cb_open}},
            {DevicePanelActivity.class, "fourKeyPanel", new int[]{R.id.iv_key1, R.id.iv_key2, R.id.iv_key3, R.id.iv_key4}},
            {DeviceCurtainActivity.class, "curtain", new int[]{R.id.iv_up, R.id.iv_down}},
            {DeviceSwitchCurtainActivity.class, "glystro", new int[]{R.id.iv_open, R.id.iv_close}},
            {DeviceClrl6Activity.class, "sixControl", new int[]{R.id.iv_up, R.id.iv_down, R.id.iv_pause}},
            {DeviceSingleSwitchActivity.class, "oneswi", new int[]{R.id.cb_switch}},
            {DeviceSocketActivity.class, "socket", new int[]{R.id.tb_open}},
            {DevicePM25Activity.class, "PM2.5", new int[0]},
            {DeviceHumitureSensorActivity.class, "humitureSensor", new int[0]},
    };

    @SuppressWarnings("unchecked")
    private Activity openOffline(Object[] screen) {
        // live OFF is what makes each screen raise the offline dialog on open.
        device((String) screen[1], "0", "OFF", "{}");
        return open((Class<Activity>) screen[0]);
    }

    @Test
    public void cancelLeavesTheControlsDisabled() {
        for (Object[] screen : SCREENS) {
            Activity activity = openOffline(screen);
            // answerOffline checks the dialog's title before pressing 取消.
            answerOffline(STAY);
            assertFalse(activity.isFinishing());
            // The view_offline overlay stays shown after 取消.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.view_offline).getVisibility());
            for (int id : (int[]) screen[2]) {
                // The message names the screen and the id, so a failure shows which control is
                // still enabled.
                assertFalse(screen[0] + " " + id, activity.findViewById(id).isEnabled());
            }
        }
    }

    @Test
    public void confirmClosesTheScreen() {
        for (Object[] screen : SCREENS) {
            Activity activity = openOffline(screen);
            answerOffline(LEAVE);
            // 确定 must finish the activity for every screen.
            assertTrue(String.valueOf(screen[0]), activity.isFinishing());
        }
    }
}
