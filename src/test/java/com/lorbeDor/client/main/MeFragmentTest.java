/*
 * Opens MainActivity on its me tab for the signed-in USER and checks three things: the profile
 * header, the screen each row starts, and that a visitor account hides the repair row. openMeTab()
 * signs in, builds the activity, clicks the tab and idles, so the fragment is shown before any
 * view lookup.
 */
package com.lorbeDor.client.main;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorbeDor.client.AppTestBase;
import com.lorbeDor.client.R;
import com.lorbeDor.client.helpcenter.HelpCenterActivity;
import com.lorbeDor.client.me.AccountActivity;
import com.lorbeDor.client.me.DeviceRecordListActivity;
import com.lorbeDor.client.me.MyCompanyActivity;
import com.lorbeDor.client.me.MyDynamicActivity;
import com.lorbeDor.client.me.PersonActivity;
import com.lorbeDor.client.me.SettingActivity;
import com.lorbeDor.client.me.SuggestionActivity;
import com.lorbeDor.client.repair.RepairActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeFragmentTest extends AppTestBase {

    private MainActivity openMeTab() {
        signIn(USER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.ll_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheUserAndEachRowOpensItsScreen() {
        MainActivity activity = openMeTab();
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // Department and position are joined by a hyphen.
        assertEquals("研发部-工程师", ((TextView) activity.findViewById(R.id.tv_dept)).getText().toString());
        // The avatar is set asynchronously, so the test waits for it rather than asserting at
        // once.
        waitFor(() -> ((ImageView) activity.findViewById(R.id.iv_user_icon)).getDrawable() != null);
        int[] rows = {R.id.cl_person, R.id.rl_my_company, R.id.rl_my_repair, R.id.rl_my_dynamic, R.id.rl_device_record,
                R.id.rl_account, R.id.rl_suggestion, R.id.rl_setting, R.id.rl_helpcenter};
        Class<?>[] screens = {PersonActivity.class, MyCompanyActivity.class, RepairActivity.class, MyDynamicActivity.class,
                DeviceRecordListActivity.class, AccountActivity.class, SuggestionActivity.class, SettingActivity.class,
                HelpCenterActivity.class};
        // rows and screens are parallel arrays, and each started intent is consumed before the
        // next click.
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void visitorDoesNotSeeMyRepair() {
        JsonObject visitor = new JsonObject();
        visitor.addProperty("isVisitor", true);
        // u1 is marked as a visitor in the store before the screen loads, so the user read returns
        // the flag.
        server.store().update("users", "u1", visitor);
        MainActivity activity = openMeTab();
        // The row is hidden only after the user read arrives, hence the wait.
        waitFor(() -> activity.findViewById(R.id.rl_my_repair).getVisibility() == View.GONE);
    }
}
