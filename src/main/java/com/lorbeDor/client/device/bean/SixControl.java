package com.lorbeDor.client.device.bean;

/**
 * Six-way controller ("sixControl") command: swi "0" up, "1" down, "2" pause.
 */
public class SixControl {
    public String type;
    public String swi;
}
