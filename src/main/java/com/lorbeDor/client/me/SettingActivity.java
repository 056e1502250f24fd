package com.lorbeDor.client.me;

import com.lorbeDor.client.base.PlainActivity;

/**
 * The settings screen, opened from the "me" tab's 设置 row.
 */
public class SettingActivity extends PlainActivity {

    public SettingActivity() {
        super("设置");
    }
}
