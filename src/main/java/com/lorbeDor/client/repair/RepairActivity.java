package com.lorbeDor.client.repair;

import com.lorbeDor.client.base.PlainActivity;

/**
 * My repair requests, opened from the "me" tab's 我的报修 row.
 */
public class RepairActivity extends PlainActivity {

    public RepairActivity() {
        super("我的报修");
    }
}
