/*
 * Checks the light's switch and sliders and the readings of the two sensor screens, using the same
 * store, open and tap flow as the other device screens. The light's sliders send only when
 * released, so release() sets the progress and then calls the stop-tracking callback directly, as
 * a finger lifting would.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 and 8: the light, the PM2.5 sensor and the temperature/humidity sensor. */
public class LightAndSensorsTest extends DeviceScreens {
    /**
     * Light attributes: on, brightness 40, colour temperature 4600.
     */
    private static final String LIGHT = "{\"swi\":\"1\",\"luminance\":\"40\",\"temperature\":\"4600\"}";

    /** Lets go of the slider at the progress. */
    private static Runnable release(SeekBar bar, int progress) {
        return () -> {
            bar.setProgress(progress);
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        };
    }

    @Test
    public void lightOpensWithItsStateInSliderSteps() {
        // Supplier 1 here; the off test stores the light with supplier 0.
        device("light", "1", "ON", LIGHT);
        DeviceLightActivity light = open(DeviceLightActivity.class);
        assertEquals("测试light", light.nameTv.getText().toString());
        assertTrue(light.openCb.isChecked());
        assertEquals(40, light.brightness.getProgress());
        // 4600 shows as step 50; with 3650 at step 25 below, the pairs fit 2700 plus 38 per step,
        // as 2700 + 38 × 50 = 4600.
        assertEquals(50, light.color_temperature.getProgress());
    }

    @Test
    public void lightSendsBrightnessAndColourTemperature() {
        device("light", "1", "ON", LIGHT);
        DeviceLightActivity light = open(DeviceLightActivity.class);
        // Brightness goes to the label and to luminance, and the temperature stays as it was.
        assertEquals("控制成功", send(release(light.brightness, 70)));
        assertEquals("70", light.numTv.getText().toString());
        assertEquals("70", attr("luminance"));
        assertEquals("4600", attr("temperature"));
        assertEquals("控制成功", send(release(light.color_temperature, 25)));
        // Step 25 sends 2700 + 38 × 25 = 3650 while luminance stays 70.
        assertEquals("3650", attr("temperature"));
        assertEquals("70", attr("luminance"));
    }

    @Test
    public void lightSendsNothingWhileOff() {
        device("light", "0", "ON", LIGHT);
        DeviceLightActivity light = open(DeviceLightActivity.class);
        // Turning the light off sends swi 0 and disables the brightness slider.
        assertEquals("控制成功", send(light.openCb));
        assertEquals("0", attr("swi"));
        assertFalse(light.brightness.isEnabled());
        // The releases are forced on disabled sliders to check that nothing is sent while off.
        release(light.brightness, 90).run();
        release(light.color_temperature, 10).run();
        settle();
        // Only the switch's toast appears and luminance stays 40, yet the label shows 10, the last
        // release's progress.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("40", attr("luminance"));
        assertEquals("10", light.numTv.getText().toString());
    }

    @Test
    public void pm25ShowsItsValueAndQuality() {
        device("PM2.5", "0", "ON", "{\"pm2.5\":\"80\"}");
        DevicePM25Activity pm = open(DevicePM25Activity.class);
        assertEquals("测试PM2.5", pm.nameTv.getText().toString());
        assertEquals("80", pm.pm25Tv.getText().toString());
        // A reading of 80 is rated 中等.
        assertEquals("中等", pm.qualityTv.getText().toString());
        // attributes that are not JSON show no reading
        device("PM2.5", "0", "ON", "-");
        // A second device, whose attributes are "-", opened on a fresh screen.
        pm = open(DevicePM25Activity.class);
        assertEquals("测试PM2.5", pm.nameTv.getText().toString());
        assertEquals("", pm.qualityTv.getText().toString());
    }

    @Test
    public void humitureSensorShowsTemperatureAndHumidity() {
        device("humitureSensor", "0", "ON", "{\"CurrentTemperature\":26.5,\"CurrentHumidity\":\"40\"}");
        DeviceHumitureSensorActivity sensor = open(DeviceHumitureSensorActivity.class);
        assertEquals("测试humitureSensor", sensor.nameTv.getText().toString());
        // Temperature may be a JSON number and humidity a string; both are shown with their units.
        assertEquals("26.5℃", sensor.tempTv.getText().toString());
        assertEquals("40%", sensor.humiTv.getText().toString());
    }
}
