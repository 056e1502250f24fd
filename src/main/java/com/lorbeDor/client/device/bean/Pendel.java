package com.lorbeDor.client.device.bean;

/**
 * Four-key panel state read from attrsA: status is the keys' on/off bits as a number string.
 */
public class Pendel {
    private String status;

    public String getStatus() {
        return status;
    }
}
