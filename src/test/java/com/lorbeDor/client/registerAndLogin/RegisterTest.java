/*
 * Covers registering a new phone in two steps, the order in which the code and register buttons
 * check their input, resetting a forgotten password, and picking a department from a tree.
 * server.newCode supplies the code issued to a phone so the forms can be filled. tapAndSettle
 * waits for a request's progress dialog to close before the server-dependent toast is checked.
 * Screens opened through open are recorded so that @After can stop their countdowns.
 */
package com.lorbeDor.client.registerAndLogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbeDor.client.AppTestBase;
import com.lorbeDor.client.R;
import com.lorbeDor.client.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-3 of "Account": registering, a forgotten password, picking a department. */
public class RegisterTest extends AppTestBase {
    /**
     * The registered USER phone is refused with "already registered", while this phone is
     * accepted.
     */
    private static final String NEW_PHONE = "13900000009";
    /**
     * Holds only the screens built by open. The login and step-2 screens are built directly and
     * are not recorded.
     */
    private final List<Activity> withCountdown = new ArrayList<>();

    private <T extends Activity> T open(Class<T> screen) {
        T a = Robolectric.buildActivity(screen).setup().get();
        withCountdown.add(a);
        return a;
    }

    /** The code countdown (a Timer, a Thread) runs on for a minute after a test: stopped so it does not tick into later ones. */
    @After
    public void stopCountdowns() throws IllegalAccessException {
        // Only fields declared on the activity's own class are scanned, not those of its
        // superclasses. A Timer is cancelled, a Thread is interrupted, and other values are
        // ignored.
        for (Activity a : withCountdown) {
            for (Field f : a.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                Object countdown = f.get(a);
                if (countdown instanceof Timer) {
                    ((Timer) countdown).cancel();
                } else if (countdown instanceof Thread) {
                    ((Thread) countdown).interrupt();
                }
            }
        }
    }

    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps and waits for the request it starts (its progress dialog) to end. */
    private static void tapAndSettle(Activity a, int id) {
        tap(a.findViewById(id));
        // The wait also passes at once if no dialog was ever shown.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Overwrites all four fields each time, so a step never inherits values from the step before
     * it.
     */
    private static void form(Activity a, String phone, String code, String password, String confirm) {
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_code, code);
        type(a, R.id.et_password, password);
        type(a, R.id.et_password_confrim, confirm);
    }

    private static Activity login(String phone, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_username, phone);
        type(a, R.id.et_password, password);
        tap(a.findViewById(R.id.tv_login));
        return a;
    }

    @Test
    public void newPhoneGetsACodeThenStep2RegistersTheUser() {
        RegisterActivity a = open(RegisterActivity.class);
        // Register stays disabled until a code has been requested.
        assertFalse(a.findViewById(R.id.tv_register).isEnabled());
        type(a, R.id.et_phone, NEW_PHONE);
        tapAndSettle(a, R.id.tv_code);
        assertTrue(a.findViewById(R.id.tv_register).isEnabled());
        assertFalse(a.findViewById(R.id.tv_code).isEnabled());
        // While counting down, the code button shows digits followed by "s" and stays disabled.
        assertTrue(((TextView) a.findViewById(R.id.tv_code)).getText().toString().matches("\\d+s"));
        form(a, NEW_PHONE, server.newCode(NEW_PHONE), "abcdef", "abcdef");
        tap(a.findViewById(R.id.tv_register));
        // peekNextStartedActivity leaves the intent queued so getNextStartedActivity can take it
        // below.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent step2 = shadowOf(a).getNextStartedActivity();
        assertEquals(PersonalDateinfoActivity.class.getName(), step2.getComponent().getClassName());
        assertEquals(NEW_PHONE, step2.getStringExtra("phone"));
        assertEquals("abcdef", step2.getStringExtra("password"));

        PersonalDateinfoActivity p = Robolectric.buildActivity(PersonalDateinfoActivity.class, step2).setup().get();
        assertEquals(NEW_PHONE, ((TextView) p.findViewById(R.id.tv_phone)).getText().toString());
        type(p, R.id.et_name, "赵六");
        tap(p.findViewById(R.id.tv_register));
        toast("注册成功");
        assertEquals(LoginActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        assertEquals("赵六", server.store().find("users", "phone", NEW_PHONE).get("name").getAsString());
        // the new account has no company yet: its password is right, the login says it is under review
        login(NEW_PHONE, "abcdef");
        toast("您的账号处于审核状态，无法登陆");
    }

    @Test
    public void codeButtonChecksThePhoneAndRegisterChecksInOrder() {
        RegisterActivity a = open(RegisterActivity.class);
        // Rejected first with an empty phone and then with a 7-digit one, both without a request.
        // The registered phone is rejected by the server.
        tap(a.findViewById(R.id.tv_code));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_phone, "1380000");
        tap(a.findViewById(R.id.tv_code));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_phone, USER);
        tapAndSettle(a, R.id.tv_code);
        toast("该手机号已注册");
        assertFalse(a.findViewById(R.id.tv_register).isEnabled());

        type(a, R.id.et_phone, NEW_PHONE);
        tapAndSettle(a, R.id.tv_code);
        String code = server.newCode(NEW_PHONE);
        // Each row holds phone, code, password, confirm and the expected toast. Each row fixes the
        // rule that failed in the row before, so the order shows the order of checks: for example,
        // "123" is rejected as a code before any password is looked at. The toasts are read
        // straight after tap, so these checks finish without waiting on a request.
        String[][] steps = {
                {"1380000", "", "", "", "请输入正确的手机号"},
                {NEW_PHONE, "", "", "", "请输入验证码"},
                {NEW_PHONE, "123", "", "", "请输入正确验证码"},
                {NEW_PHONE, code, "", "", "请输入密码"},
                {NEW_PHONE, code, "abcdef", "", "请输入确认密码"},
                {NEW_PHONE, code, "abcde", "abcde", "密码长度最少为6位"},
                {NEW_PHONE, code, "abcdef", "abcdeg", "两次密码输入不正确"}};
        for (String[] s : steps) {
            form(a, s[0], s[1], s[2], s[3]);
            tap(a.findViewById(R.id.tv_register));
            assertEquals(s[4], ShadowToast.getTextOfLatestToast());
        }
        // Picks a code that passes the local checks but differs from the issued one: "000000", or
        // "111111" if the issued code happens to be "000000". The server then rejects it.
        form(a, NEW_PHONE, code.equals("000000") ? "111111" : "000000", "abcdef", "abcdef");
        tapAndSettle(a, R.id.tv_register);
        toast("验证不正确");
        // No step-2 screen is started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsChangedAndLogsIn() {
        ForgetPasswordActivity a = open(ForgetPasswordActivity.class);
        type(a, R.id.et_phone, USER);
        tapAndSettle(a, R.id.tv_code);
        String code = server.newCode(USER);
        // An empty confirm is caught at once. The mismatch that follows is awaited with
        // tapAndSettle and toast instead.
        form(a, USER, code, "654321", "");
        tap(a.findViewById(R.id.tv_sure));
        assertEquals("请输入确认密码", ShadowToast.getTextOfLatestToast());
        form(a, USER, code, "654321", "654320");
        tapAndSettle(a, R.id.tv_sure);
        toast("两次密码输入不正确");
        form(a, USER, code, "654321", "654321");
        tapAndSettle(a, R.id.tv_sure);
        toast("修改成功");
        assertTrue(a.isFinishing());
        // The old PASSWORD no longer works once the reset succeeds.
        Activity old = login(USER, PASSWORD);
        toast("用户名或密码错误");
        assertFalse(old.isFinishing());
        Activity loggedIn = login(USER, "654321");
        waitFor(loggedIn::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(loggedIn).getNextStartedActivity().getComponent().getClassName());
    }

    private static RecyclerView deptList(Activity a, int rows) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The wait also needs a view holder for the last row, so deptRow cannot read a row that
        // has not been laid out.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                && list.findViewHolderForAdapterPosition(rows - 1) != null);
        return list;
    }

    private static View deptRow(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void departmentPickerOpensChildrenAndReturnsTheCheckedOne() {
        signIn(USER);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectDeptActivity.class).putExtra("companyId", "c1");
        SelectDeptActivity a = Robolectric.buildActivity(SelectDeptActivity.class, start).setup().get();
        RecyclerView list = deptList(a, 2);
        assertEquals("研发部", ((TextView) deptRow(list, 0).findViewById(R.id.tv_name)).getText().toString());
        // An invisible arrow marks a department with no children. Tapping that row leaves the same
        // list showing, while tapping row 0 opens its two children.
        assertEquals(View.INVISIBLE, deptRow(list, 1).findViewById(R.id.iv_arrow).getVisibility());
        tap(deptRow(list, 1));
        assertEquals("行政部", ((TextView) deptRow(list, 1).findViewById(R.id.tv_name)).getText().toString());
        tap(deptRow(list, 0));
        deptList(a, 2);
        assertEquals("硬件组", ((TextView) deptRow(list, 1).findViewById(R.id.tv_name)).getText().toString());
        // Checking row 0 and then row 1 leaves only row 1 checked, so one department is chosen at
        // a time.
        tap(deptRow(list, 0).findViewById(R.id.cb_check));
        tap(deptRow(list, 1).findViewById(R.id.cb_check));
        assertFalse(((CheckBox) deptRow(list, 0).findViewById(R.id.cb_check)).isChecked());
        // The toolbar's right button returns RESULT_OK with the checked department's id and name.
        tap(a.findViewById(R.id.tv_toolbar_right));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("d12", shadowOf(a).getResultIntent().getStringExtra("deptId"));
        assertEquals("硬件组", shadowOf(a).getResultIntent().getStringExtra("deptName"));

        // A fresh picker confirmed with nothing checked finishes with RESULT_CANCELED.
        SelectDeptActivity none = Robolectric.buildActivity(SelectDeptActivity.class, start).setup().get();
        deptList(none, 2);
        tap(none.findViewById(R.id.tv_toolbar_right));
        assertTrue(none.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(none).getResultCode());
    }
}
