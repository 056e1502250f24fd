package com.lorbeDor.client.device.bean;

/**
 * Temperature/humidity sensor state read from attrsA (the keys are capitalised as sent).
 */
public class HumitureSensor {
    public String CurrentTemperature;
    public String CurrentHumidity;
}
