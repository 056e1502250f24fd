/*
 * Calls the login endpoint through NetworkManager without any screen. The right password returns a
 * token and the user's details, and those details can be read back through UserInfoManager. A
 * wrong password returns a code other than 600 and no user info.
 */
package com.lorbeDor.client.network;

import com.lorbeDor.client.AppTestBase;
import com.lorbeDor.client.network.bean.login.LoginResult;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.user.UserInfoManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

public class LoginTest extends AppTestBase {

    @Test
    public void rightPasswordGivesTokenAndUser() {
        LoginResult result = signIn(USER);
        assertFalse(result.getAccess_token().isEmpty());
        assertEquals("张三", result.getUserInfo().getUserDetails().getName());
        assertEquals(2, result.getUserInfo().getUserDetails().getBaseComEmployees().size());
        // what the screens read back from the saved user
        assertEquals(result.getUserInfo().getUserDetails().getId(), UserInfoManager.getUserInfo().getUserDetails().getId());
    }

    @Test
    public void wrongPasswordIsRefused() {
        // A one-element array carries the result out of the lambda; the test waits until it is
        // set.
        final LoginResult[] result = new LoginResult[1];
        NetworkManager.getInstance().login(new ProgressSubscriber<LoginResult>(RuntimeEnvironment.getApplication(),
                r -> result[0] = r, null, false, ""), USER, "wrong");
        waitFor(() -> result[0] != null);
        // 600 is taken as the success code here, so any other code means the login was refused.
        assertNotEquals(600, result[0].getRetCode());
        assertNull(result[0].getUserInfo());
    }
}
