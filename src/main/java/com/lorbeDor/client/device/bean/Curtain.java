package com.lorbeDor.client.device.bean;

/**
 * Curtain ("curtain") command: swi "0" up, "1" down.
 */
public class Curtain {
    public String type;
    public String swi;
}
