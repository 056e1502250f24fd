/*
 * Checks the air conditioner and infrared air conditioner control screens against a stored device.
 * It covers what they show on opening, and the attribute or infrared code that each tap, arc touch
 * or temperature step sends, together with the toast it answers. Inherited helpers do the setup:
 * device stores a test device from a type, a supplier code, a live state and its attribute JSON;
 * open starts a screen on it; send runs an action and returns the toast text; attr reads back a
 * stored attribute. Touches on the custom drawn views are built as Runnables from the view's size,
 * so a test can run them directly or pass them to send.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lorbeDor.client.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2: the air conditioner and the infrared air conditioner. */
@Config(qualifiers = "xxhdpi")
public class AirConditionerTest extends DeviceScreens {
    /**
     * Switch on, work mode 2 (shown as heat), fan speed 1 and set point 26.
     */
    private static final String STATE = "{\"windSpeed\":\"1\",\"workMode\":\"2\",\"swi\":\"1\",\"temp\":\"26\"}";

    /** A touch on the arc at the angle in degrees from its left end. */
    private static Runnable arc(View view, double degrees) {
        // The touch point lies on a circle around the view's centre, with a radius of half the
        // width less 100. 0° is its left end, 90° is straight above the centre and 180° is its
        // right end. For example, a width of 1080 gives r = 440, and 90° lands at x = 540, 440
        // pixels above the centre.
        float r = view.getWidth() / 2 - 100;
        return tap(view, (float) (view.getWidth() / 2 - r * Math.cos(Math.toRadians(degrees))),
                (float) (view.getHeight() / 2 - r * Math.sin(Math.toRadians(degrees))));
    }

    /** A touch on the − (sign -1) or + (sign 1) picture beside the temperature. */
    private static Runnable temp(View view, int sign) {
        // Fixed pixel offsets from the centre: 70 to the left for minus or 80 to the right for
        // plus, and 50 above.
        return tap(view, view.getWidth() / 2 + (sign < 0 ? -70 : 80), view.getHeight() / 2 - 50);
    }

    private static Runnable tap(View view, float x, float y) {
        return () -> {
            // The view is drawn onto a throwaway bitmap first, so whatever its drawing sets up is
            // in place when the touch arrives. Only an ACTION_DOWN is sent.
            view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
            view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
        };
    }

    /**
     * Reads the resource id that the ImageView's drawable was created from, which tells the normal
     * picture from the pressed one.
     */
    private static int shown(android.widget.ImageView icon) {
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void airOpensWithTheDeviceNameAndState() {
        device("tempControl", "0", "ON", STATE);
        DeviceAirActivity air = open(DeviceAirActivity.class);
        assertEquals("测试tempControl", air.nameTv.getText().toString());
        // The checked switch and the pressed heat picture follow from swi 1 and workMode 2 in
        // STATE.
        assertTrue(air.switchCb.isChecked());
        assertEquals(R.drawable.device_detail_air_hot_pressed, shown(air.hotIv));
        assertEquals(R.drawable.device_detail_air_cool, shown(air.coolIv));
    }

    @Test
    public void airSwitchSendsAndLocksTheModes() {
        device("tempControl", "0", "ON", STATE);
        DeviceAirActivity air = open(DeviceAirActivity.class);
        // Turning the switch off stores swi 0 and disables the mode pictures.
        assertEquals("控制成功", send(air.switchCb));
        assertEquals("0", attr("swi"));
        assertFalse(air.hotIv.isEnabled());
        assertFalse(air.autoIv.isEnabled());
    }

    @Test
    public void airModesMoveTheHighlightAndTheScreenReopensOnThem() {
        // the device reports its supplier's status code: supplier 2 cool 1, dry 3, auto 4; the others cool 3, dry 4
        String[][] stored = {{"0", "3", "4"}, {"2", "1", "3"}};
        // Each unit's cool and dry codes follow its supplier, while heat sends 2 for both. Each
        // reopened screen highlights the stored mode.
        for (String[] unit : stored) {
            device("tempControl", unit[0], "ON", STATE);
            DeviceAirActivity air = open(DeviceAirActivity.class);
            assertEquals("控制成功", send(air.coolIv));
            assertEquals(unit[1], attr("workMode"));
            assertEquals(R.drawable.device_detail_air_cool_pressed, shown(air.coolIv));
            assertEquals(R.drawable.device_detail_air_hot, shown(air.hotIv));
            assertEquals(R.drawable.device_detail_air_cool_pressed, shown(open(DeviceAirActivity.class).coolIv));
            send(air.dryIv);
            assertEquals(unit[2], attr("workMode"));
            assertEquals(R.drawable.device_detail_air_dry_pressed, shown(open(DeviceAirActivity.class).dryIv));
            send(air.hotIv);
            assertEquals("2", attr("workMode"));
            assertEquals(R.drawable.device_detail_air_hot_pressed, shown(open(DeviceAirActivity.class).hotIv));
        }
        // After the loop the stored device is the supplier 2 unit, and its auto mode sends 4.
        DeviceAirActivity air = open(DeviceAirActivity.class);
        send(air.autoIv);
        assertEquals("4", attr("workMode"));
        assertEquals(R.drawable.device_detail_air_auto_pressed, shown(air.autoIv));
        assertEquals(R.drawable.device_detail_air_auto_pressed, shown(open(DeviceAirActivity.class).autoIv));
    }

    @Test
    public void airFanLevelsFromTheArc() {
        device("tempControl", "0", "ON", STATE);
        DeviceAirActivity air = open(DeviceAirActivity.class);
        // These are the midpoints of four 45° sectors along the arc. A touch in sector n sends fan
        // speed n.
        double[] bands = {22.5, 67.5, 112.5, 157.5};
        for (int speed = 0; speed < bands.length; speed++) {
            assertEquals("控制成功", send(arc(air.airConditionView, bands[speed])));
            assertEquals(String.valueOf(speed), attr("windSpeed"));
        }
    }

    @Test
    public void airAutoModeAndAutoFanAreNotSentForSupplierOne() {
        // For supplier 1, neither auto mode nor the fourth fan sector is sent: no toast appears,
        // and attrsA still equals STATE.
        device("tempControl", "1", "ON", STATE);
        DeviceAirActivity air = open(DeviceAirActivity.class);
        air.autoIv.performClick();
        arc(air.airConditionView, 157.5).run();
        settle();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(STATE, device.get("attrsA").getAsString());
    }

    @Test
    public void airTemperatureStaysWithinEighteenToThirtyTwo() {
        // From 19, one step down sends 18, and a further step only toasts the minimum and leaves
        // 18. The top end works the same way, from 31 up to 32.
        device("tempControl", "0", "ON", "{\"windSpeed\":\"1\",\"workMode\":\"2\",\"swi\":\"1\",\"temp\":\"19\"}");
        DeviceAirActivity air = open(DeviceAirActivity.class);
        assertEquals("控制成功", send(temp(air.airConditionView, -1)));
        assertEquals("18", attr("temp"));
        assertEquals("已是最低温度", send(temp(air.airConditionView, -1)));
        assertEquals("18", attr("temp"));

        device("tempControl", "0", "ON", "{\"windSpeed\":\"1\",\"workMode\":\"2\",\"swi\":\"1\",\"temp\":\"31\"}");
        air = open(DeviceAirActivity.class);
        assertEquals("控制成功", send(temp(air.airConditionView, 1)));
        assertEquals("32", attr("temp"));
        assertEquals("已是最高温度", send(temp(air.airConditionView, 1)));
        assertEquals("32", attr("temp"));
    }

    @Test
    public void airWithoutASetPointSendsNoTemperature() {
        // With no temp in the attributes, neither button sends anything or toasts, and no temp
        // attribute is stored.
        device("tempControl", "0", "ON", "{\"windSpeed\":\"1\",\"workMode\":\"2\",\"swi\":\"1\"}");
        DeviceAirActivity air = open(DeviceAirActivity.class);
        temp(air.airConditionView, -1).run();
        temp(air.airConditionView, 1).run();
        settle();
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(attr("temp"));
    }

    @Test
    public void infraredAirSendsItsCodes() {
        device("infraredForward", "0", "ON", "{}");
        DeviceIrAirActivity air = open(DeviceIrAirActivity.class);
        assertEquals("测试infraredForward", air.nameTv.getText().toString());
        // Codes in tap order: the switch twice sends 1 then 2, heat sends 8, cool sends 9, and arc
        // touches at 30°, 80° and 150° send 5, 6 and 7.
        String[] codes = {"1", "2", "8", "9", "5", "6", "7"};
        Runnable[] taps = {air.switchIv::performClick, air.switchIv::performClick, air.hotIv::performClick,
                air.coolIv::performClick, arc(air.airIrConditionView, 30), arc(air.airIrConditionView, 80),
                arc(air.airIrConditionView, 150)};
        for (int i = 0; i < codes.length; i++) {
            assertEquals("控制成功", send(taps[i]));
            assertEquals(codes[i], attr("send"));
        }
    }

    @Test
    public void infraredTemperatureCountsWithinNineteenToTwentyNine() {
        device("infraredForward", "0", "ON", "{}");
        DeviceIrAirActivity air = open(DeviceIrAirActivity.class);
        // the count starts midway, at 24: five steps down, then ten up
        for (int i = 0; i < 5; i++) {
            assertEquals("控制成功", send(temp(air.airIrConditionView, -1)));
        }
        assertEquals("4", attr("send"));
        temp(air.airIrConditionView, -1).run();
        settle();
        // Five sends left five toasts, and the sixth step down adds none. Ten steps up from 19
        // reach 29, one more step again adds no toast, and the total is 15.
        assertEquals(5, ShadowToast.shownToastCount());
        for (int i = 0; i < 10; i++) {
            assertEquals("控制成功", send(temp(air.airIrConditionView, 1)));
        }
        assertEquals("3", attr("send"));
        temp(air.airIrConditionView, 1).run();
        settle();
        assertEquals(15, ShadowToast.shownToastCount());
    }
}
