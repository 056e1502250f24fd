package com.lorbeDor.client.device.bean;

/**
 * Open/close curtain ("glystro") command: swi "0" open, "1" close.
 */
public class Glystro {
    public String type;
    public String swi;
}
