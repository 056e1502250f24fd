package com.lorbeDor.client.network.bean.device;

/**
 * A device found by type (DeviceTypeSearchApi). Its callers read no field of it.
 */
public class DeviceResulet {
}
