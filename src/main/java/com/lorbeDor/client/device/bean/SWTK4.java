package com.lorbeDor.client.device.bean;

/**
 * Four-key panel ("fourKeyPanel") command: the key pressed and its new state.
 */
public class SWTK4 {
    public String type;
    public String key;
    public String sw1;
    public String sw2;
    public String sw3;
    public String sw4;
}
