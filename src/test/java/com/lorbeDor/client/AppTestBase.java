package com.lorbeDor.client;

import android.os.Looper;

import com.google.gson.Gson;
import com.lorbeDor.client.network.bean.login.LoginResult;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.utils.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.concurrent.Callable;

import stubserver.Routes;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in server runs in-process on the port of the base_url setting,
 * its store is reloaded from the seed before each test, and signIn() logs a stored user in the way
 * LoginActivity does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String PASSWORD = "123456";
    /** 张三: two companies. */
    protected static final String USER = "13800000001";
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(StubServer.port());
        server.reset();
    }

    /** Logs the user in through NetworkManager and saves the answer under LoginActivity's keys. */
    protected static LoginResult signIn(String phone) {
        final LoginResult[] result = new LoginResult[1];
        NetworkManager.getInstance().login(new ProgressSubscriber<LoginResult>(RuntimeEnvironment.getApplication(),
                r -> result[0] = r, Throwable::printStackTrace, false, ""), phone, PASSWORD);
        waitFor(() -> result[0] != null);
        assertEquals(600, result[0].getRetCode());
        SPUtils.setString("sp_user_access_token", result[0].getAccess_token());
        SPUtils.setString("sp_user_token", result[0].getToken_type() + " " + result[0].getAccess_token());
        SPUtils.setString("sp_user_info", new Gson().toJson(result[0].getUserInfo()));
        SPUtils.setString("sp_user_companyid", result[0].getUserInfo().getUserDetails().getBaseComEmployees().get(0).getCompanyId());
        return result[0];
    }

    /** Runs the step while GET path fails (HTTP 500) until the app logs the failure; then the area's paths serve again. */
    protected void failing(String path, Routes area, Runnable step) {
        int logged = ShadowLog.getLogsForTag("lorbeDor").size();
        server.on("GET", path, req -> {
            throw new IOException("request failed");
        });
        try {
            step.run();
            waitFor(() -> ShadowLog.getLogsForTag("lorbeDor").size() > logged);
        } finally {
            area.register(server);
        }
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in 10 s");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
