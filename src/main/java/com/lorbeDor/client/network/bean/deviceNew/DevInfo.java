package com.lorbeDor.client.network.bean.deviceNew;

import java.io.Serializable;

/**
 * A device: its type ("light", "curtain", ...), online state ("ON"/"OFF"), its state attributes as
 * a JSON string, and what a control request needs (sourceId, mac, supplier). It travels to the
 * control screens as the "devInfo" extra.
 */
public class DevInfo implements Serializable {
    private String name;
    private String type;
    private String hwType;
    private String live;
    private String attrsA;
    private String supplier;
    private String sourceId;
    private String mac;
    private String status;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getHwType() {
        return hwType;
    }

    public String getLive() {
        return live;
    }

    public String getAttrsA() {
        return attrsA;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getMac() {
        return mac;
    }

    public String getStatus() {
        return status;
    }
}
