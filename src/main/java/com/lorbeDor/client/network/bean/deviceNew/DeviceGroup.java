package com.lorbeDor.client.network.bean.deviceNew;

/**
 * A device of the library: its group (deviceName), its maker's name and its photo.
 */
public class DeviceGroup {
    private String deviceName;
    private String manufacturerName;
    private String devicePhoto;

    public String getDeviceName() {
        return deviceName;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getDevicePhoto() {
        return devicePhoto;
    }
}
