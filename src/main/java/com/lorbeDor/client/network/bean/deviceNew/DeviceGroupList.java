package com.lorbeDor.client.network.bean.deviceNew;

import java.util.List;

/**
 * A group of the device library and the devices in it.
 */
public class DeviceGroupList {
    private String name;
    private List<DeviceGroup> list;

    public String getName() {
        return name;
    }

    public List<DeviceGroup> getList() {
        return list;
    }
}
