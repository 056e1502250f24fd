package com.lorbeDor.client.network.bean.meeting;

/**
 * A kind of meeting, as the server lists them.
 */
public class MeetingType {
    private String typeName;

    public String getTypeName() {
        return typeName;
    }
}
