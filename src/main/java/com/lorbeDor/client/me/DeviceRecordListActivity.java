package com.lorbeDor.client.me;

import com.lorbeDor.client.base.PlainActivity;

/**
 * The device records, opened from the "me" tab's 设备记录 row.
 */
public class DeviceRecordListActivity extends PlainActivity {

    public DeviceRecordListActivity() {
        super("设备记录");
    }
}
