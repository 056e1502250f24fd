package com.lorbeDor.client.network.bean.device;

/**
 * A device or scene log record: when (epoch ms) and which device or scene.
 */
public class DevRecord {
    private long time;
    private String devName;

    public long getTime() {
        return time;
    }

    public String getDevName() {
        return devName;
    }
}
