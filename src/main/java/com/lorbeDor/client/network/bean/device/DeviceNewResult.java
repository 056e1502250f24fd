package com.lorbeDor.client.network.bean.device;

/**
 * The whole answer of DeviceListApi. Nothing reads it.
 */
public class DeviceNewResult {
}
