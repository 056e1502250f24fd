package com.lorbeDor.client.network.bean.meeting;

/**
 * A scene or a device of a meeting room: its name and, for a device, its state.
 */
public class MtRoomItem {
    private String name;
    private String state;

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }
}
