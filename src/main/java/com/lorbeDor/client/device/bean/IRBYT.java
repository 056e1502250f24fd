package com.lorbeDor.client.device.bean;

/**
 * Infrared forwarder ("infraredForward") command: the key code to send.
 */
public class IRBYT {
    public String type;
    public String send;
}
