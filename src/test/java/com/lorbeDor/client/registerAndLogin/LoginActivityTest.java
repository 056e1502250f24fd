/*
 * Drives LoginActivity through its form. The package's launcher intent resolves to this screen.
 * Right credentials finish it, start MainActivity and save the token, company and user into
 * SPUtils preferences while leaving the password out. A wrong password, or an account still under
 * review, keeps the screen open with a toast. A "date" extra of 1 finishes other screens left
 * open.
 */
package com.lorbeDor.client.registerAndLogin;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lorbeDor.client.AppTestBase;
import com.lorbeDor.client.R;
import com.lorbeDor.client.main.MainActivity;
import com.lorbeDor.client.me.AccountActivity;
import com.lorbeDor.client.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {

    private LoginActivity login(String phone, String password) {
        // The helper builds a fresh screen for each call and does not wait after the click;
        // callers wait on a toast or on finishing.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_username)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.tv_login).performClick();
        return activity;
    }

    @Test
    public void launcherIsTheLoginScreen() {
        // The launch intent comes from the package's launcher entry, which is why it must name
        // LoginActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertTrue(activity.findViewById(R.id.tv_login).isShown());
    }

    @Test
    public void storedPhoneAndPasswordOpenTheTabsAndSaveTheUser() {
        LoginActivity activity = login("13800000001", "123456");
        waitFor(() -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The raw access token is saved under one key, and the same token with a "bearer " prefix
        // under another.
        String token = SPUtils.getString("sp_user_access_token", "");
        assertFalse(token.isEmpty());
        assertEquals("bearer " + token, SPUtils.getString("sp_user_token", ""));
        // Passing null as the default lets the assertion tell a missing key from an empty string.
        assertNull(SPUtils.getString("sp_user_pass", null));
        assertEquals("c1", SPUtils.getString("sp_user_companyid", ""));
        assertTrue(SPUtils.getString("sp_user_info", "").contains("13800000001"));
    }

    @Test
    public void wrongPasswordAndAccountWithoutCompanyStay() {
        LoginActivity activity = login("13800000001", "000000");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The second attempt uses a fresh screen with an account that is not yet approved. The
        // checks below apply only to this screen.
        activity = login("13800000003", "123456");
        waitFor(() -> "您的账号处于审核状态，无法登陆".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void startedWithDate1ClosesTheScreensLeftOpen() {
        // An AccountActivity is left open first, so there is a screen for LoginActivity to close
        // when "date" is 1.
        Activity left = Robolectric.buildActivity(AccountActivity.class).setup().get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("date", 1);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertTrue(left.isFinishing());
        assertFalse(activity.isFinishing());
    }
}
