package com.lorbeDor.client.device.bean;

/**
 * Air conditioner ("tempControl") command; Gson leaves out the fields not set.
 */
public class AirCondition {
    public String type;
    public String swi;
    public String workMode;
    public String windSpeed;
    public String temp;
}
