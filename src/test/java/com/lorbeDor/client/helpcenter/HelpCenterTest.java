/*
 * Clicks each help row, found by its resource name ll_lin1 to ll_lin11, and checks two things for
 * each: the started intent carries the row's 1-based number in the "date" extra, and
 * AttendCusrseActivity built from that intent shows the matching entry of titles.
 */
package com.lorbeDor.client.helpcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lorbeDor.client.AppTestBase;
import com.lorbeDor.client.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 8 of "Account": each help row opens its topic page with its title. */
public class HelpCenterTest extends AppTestBase {

    @Test
    public void eachRowOpensItsTopic() {
        String[] titles = {"我的考勤", "我的会议", "视频监控", "报修申请", "考勤统计", "访客统计", "我的维修", "通讯录",
                "我的场景", "我的设备", "动态"};
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        for (int n = 1; n <= titles.length; n++) {
            // Ids are looked up by name at run time, and getIdentifier gives 0 for a name that is
            // missing.
            help.findViewById(help.getResources().getIdentifier("ll_lin" + n, "id", help.getPackageName())).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent topic = shadowOf(help).getNextStartedActivity();
            // n is both the row number and the topic number, so titles[n - 1] maps it onto the
            // zero-based array.
            assertEquals(n, topic.getIntExtra("date", 0));
            Activity page = Robolectric.buildActivity(AttendCusrseActivity.class, topic).setup().get();
            assertEquals(titles[n - 1], ((TextView) page.findViewById(R.id.tv_toolbar_title)).getText().toString());
        }
    }
}
