/*
 * Holds one scene read-only: every value, codes included, is a String to compare with equals, and
 * with no setters the fields can only be filled reflectively.
 */
package com.lorbeDor.client.network.bean.deviceNew;

/**
 * A scene: sceType "1" manual, "2" automatic, "3" timed; icon "1" to "21".
 */
public class DevScene {
    private String id;
    private String name;
    private String sceType;
    private String icon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSceType() {
        return sceType;
    }

    public String getIcon() {
        return icon;
    }
}
