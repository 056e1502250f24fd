package com.lorbeDor.client.network.bean.deviceNew;

/**
 * A room, with the number of devices and scenes in it.
 */
public class BaseRoomGroup {
    private String id;
    private String name;
    private int deviceNum;
    private int sceneNum;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public int getSceneNum() {
        return sceneNum;
    }
}
