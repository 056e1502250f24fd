package com.lorbeDor.client.device.bean;

/**
 * Socket ("socket") command.
 */
public class Socket {
    public String type;
    public String swi;
}
