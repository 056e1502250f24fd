package com.lorbeDor.client.network.bean.deviceNew;

import java.util.List;

/**
 * The device tab's data: the rooms, and the devices and scenes, of the signed-in employee or of
 * one room.
 */
public class BaseRoomGroupPo {
    private List<BaseRoomGroup> baseRoomGroupList;
    private List<DevInfo> devInfoList;
    private List<DevScene> devSceneList;

    public List<BaseRoomGroup> getBaseRoomGroupList() {
        return baseRoomGroupList;
    }

    public List<DevInfo> getDevInfoList() {
        return devInfoList;
    }

    public List<DevScene> getDevSceneList() {
        return devSceneList;
    }
}
