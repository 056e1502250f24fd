package com.lorbeDor.client.deviceNew.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorbeDor.client.AppTestBase;
import com.lorbeDor.client.network.bean.deviceNew.DevInfo;
import com.lorbeDor.client.utils.SPUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared setup of the device control screens' tests: a signed-in user and a stored device to open. */
public abstract class DeviceScreens extends AppTestBase {
    private static final Gson GSON = new Gson();
    protected JsonObject device;
    private int stored;

    @Before
    public void signInUser() {
        signIn(USER);
    }

    /** Stores a device of the type as the grid gets it from the server. */
    protected JsonObject device(String type, String supplier, String live, String attrsA) {
        device = new JsonObject();
        device.addProperty("name", "测试" + type);
        device.addProperty("type", type);
        device.addProperty("supplier", supplier);
        device.addProperty("live", live);
        device.addProperty("attrsA", attrsA);
        device.addProperty("sourceId", "src-" + type + ++stored);
        device.addProperty("mac", "mac-" + type + stored);
        device.addProperty("companyId", SPUtils.getString("sp_user_companyid", ""));
        return server.store().insert("devices", device);
    }

    /** Opens the screen with the stored device as the "devInfo" extra, the way the grid starts it. */
    protected <A extends Activity> A open(Class<A> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("devInfo", GSON.fromJson(device, DevInfo.class));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The stored device's state after the commands. */
    protected JsonObject attrs() {
        return GSON.fromJson(device.get("attrsA").getAsString(), JsonObject.class);
    }

    protected String attr(String name) {
        JsonObject attrs = attrs();
        return attrs.has(name) ? attrs.get(name).getAsString() : null;
    }

    /** Taps the view and waits for the reply's toast; returns its text. */
    protected String send(View view) {
        return send(view::performClick);
    }

    protected String send(Runnable tap) {
        int toasts = ShadowToast.shownToastCount();
        tap.run();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits out a tap's command (or its absence) and the frames it posts. */
    protected static void settle() {
        waitFor(() -> true);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The offline dialog: checks its title and presses one of its buttons. */
    protected static void answerOffline(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("设备已经离线,无法进行操作,是否退出?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        waitFor(() -> true);
    }

    protected static final int STAY = DialogInterface.BUTTON_NEGATIVE;
    protected static final int LEAVE = DialogInterface.BUTTON_POSITIVE;
}
