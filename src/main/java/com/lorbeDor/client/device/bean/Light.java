package com.lorbeDor.client.device.bean;

/**
 * Light state read from attrsA, and the "light" command sent back.
 */
public class Light {
    public String type;
    public String swi;
    public String luminance;
    public String temperature;
}
