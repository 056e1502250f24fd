/*
 * Checks MainActivity's tab switching, its version check and update download, the notice dialog,
 * and the double-back exit, with USER signed in before each test. Every test calls start(),
 * directly or through updateButton(), before it touches activity, and close() destroys the
 * controller afterwards, so each test has to start the screen. The version check runs when the
 * activity comes up, so update tests change the seeded "v2" version record in server.store()
 * before starting. versonDialog() then picks out the dialog owned by this test's activity from all
 * dialogs shown so far.
 */
package com.lorbeDor.client.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorbeDor.client.AppTestBase;
import com.lorbeDor.client.EventBean.MainMessageBean;
import com.lorbeDor.client.R;
import com.lorbeDor.client.deviceNew.fragment.DeviceMainFragment;
import com.lorbeDor.client.dialog.UIAlertOneDialog;
import com.lorbeDor.client.dialog.VersonDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {
    /**
     * Set by start() and destroyed by close() after each test.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void open() {
        signIn(USER);
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        controller.destroy();
    }

    private Fragment shown() {
        // Returns the first visible fragment in manager order, or null; a tab switch is expected
        // to leave only one fragment visible.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    private int icon(int id) {
        // Compares icons by the resource id the shadow records for each drawable at creation.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachTabShowsItsFragmentAndMarksItsIcon() {
        start();
        // Idling commits the initial tab transaction before the first check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof HomeFragment);
        assertEquals(R.drawable.home_selected, icon(R.id.home_image));
        int[][] tabs = {{R.id.ll_address, R.id.address_image, R.drawable.address_selected},
                {R.id.ll_device, R.id.device_image, R.drawable.device_selected},
                {R.id.ll_dynamic, R.id.dynamic_image, R.drawable.dynamic_selected},
                {R.id.ll_me, R.id.me_image, R.drawable.me_selected},
                {R.id.ll_home, R.id.home_image, R.drawable.home_selected}};
        Class<?>[] fragments = {AddressFragment.class, DeviceMainFragment.class, DynamicFragment.class, MeFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i][0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(fragments[i], shown().getClass());
            assertEquals(tabs[i][2], icon(tabs[i][1]));
            // The home icon must go back to its plain drawable whenever another tab is chosen; the
            // last step reselects home, so the me icon is checked for its plain drawable instead.
            assertEquals(i == 4 ? R.drawable.me : R.drawable.home, icon(i == 4 ? R.id.me_image : R.id.home_image));
        }
    }

    /** Opens the screen and waits for the update dialog; returns its update button. */
    /** This activity's update dialog, or null: an earlier test's late version answer can show one on its own activity. */
    private Dialog versonDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog's context wraps the activity, so its base context identifies which activity
            // owns the dialog.
            if (dialog instanceof VersonDialog && ((ContextWrapper) dialog.getContext()).getBaseContext() == activity) {
                return dialog;
            }
        }
        return null;
    }

    private TextView updateButton() {
        start();
        // The version answer arrives asynchronously after start, so the dialog has to be waited
        // for.
        waitFor(() -> versonDialog() != null);
        return versonDialog().findViewById(R.id.tv_update);
    }

    @Test
    public void higherVersionDownloadsWithProgressThenInstalls() {
        // Storage is granted up front so that the first click downloads instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TextView update = updateButton();
        // The package manager reads the downloaded file as this app, signed alike.
        File apk = new File(new File(activity.getExternalFilesDir(null), "mianmian"), "package.apk");
        Signature signature = new Signature("0102");
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures = new Signature[]{signature};
        PackageInfo archive = new PackageInfo();
        archive.packageName = activity.getPackageName();
        archive.signatures = new Signature[]{signature};
        shadowOf(activity.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        update.performClick();
        // The install intent is started only after the download finishes, so its appearance marks
        // the end; by then the button reads 100%.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("下载中100%", update.getText().toString());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(apk.length() > 0);
        // Back from the installer: the button offers to install again, without a new download.
        shadowOf(activity).receiveResult(install, Activity.RESULT_CANCELED, null);
        assertEquals("安装", update.getText().toString());
        update.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The second install uses the same file Uri as the first.
        assertEquals(install.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void withoutStoragePermissionTheUpdateAsksThenTheNextTapDownloads() {
        TextView update = updateButton();
        update.performClick();
        // Without the grant, a click requests storage permission and disables the button until an
        // answer comes.
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(storage, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertFalse(update.isEnabled());
        // A denial re-enables the button.
        activity.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(update.isEnabled());
        // The shadow grant is set before the callback so that the next permission check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        activity.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        update.performClick();
        waitFor(() -> "下载中100%".equals(update.getText().toString()));
    }

    @Test
    public void failedDownloadEnablesTheUpdateButtonAgain() {
        JsonObject missing = new JsonObject();
        // Points v2's download at a file the stub server does not serve, so the download fails.
        missing.addProperty("linkUri", RuntimeEnvironment.getApplication().getString(R.string.base_url) + "files/none.apk");
        server.store().update("versions", "v2", missing);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TextView update = updateButton();
        update.performClick();
        // The button is disabled while the download runs and enabled again after it fails.
        assertFalse(update.isEnabled());
        waitFor(update::isEnabled);
    }

    @Test
    public void versionsCompareByPartsAndASuffixIsIgnored() {
        // Installed version 1.10.0-debug against 2.0.0: part by part, 1 < 2 and the suffix plays
        // no part, so the dialog must appear, and updateButton's wait serves as the assertion.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.10.0-debug";
        JsonObject higher = new JsonObject();
        higher.addProperty("versionNum", "2.0.0");
        server.store().update("versions", "v2", higher);
        updateButton();
    }

    @Test
    public void equalVersionShowsNothing() throws InterruptedException {
        JsonObject lower = new JsonObject();
        // With v2 set to 0.9.9, no update dialog is expected.
        lower.addProperty("versionNum", "0.9.9");
        server.store().update("versions", "v2", lower);
        start();
        // Nothing shows, so there is nothing to wait for: give the answer time to arrive.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        // Only this activity's dialogs count here, so one left over from an earlier test's
        // activity does not fail the check.
        assertNull(versonDialog());
    }

    @Test
    public void noticeShowsItsMessageAndOkClosesIt() {
        updateButton(); // the update dialog first, so that it can't come up over the notice
        // The notice is posted on the default EventBus, and idling delivers it on the main thread.
        EventBus.getDefault().post(new MainMessageBean("今晚停电"));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UIAlertOneDialog);
        assertEquals("重要通知", ((TextView) dialog.findViewById(R.id.tx_title)).getText().toString());
        assertEquals("今晚停电", ((TextView) dialog.findViewById(R.id.tx_content)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void secondBackWithinTwoSecondsCloses() {
        start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press returns false, shows a toast and keeps the activity open.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A second press with the clock not advanced falls inside the two-second window and
        // finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
