package com.lorbeDor.client.network.bean.meeting;

/**
 * A meeting-room booking with its review state: "1" waiting for review, "2" approved,
 * "3" finished (refused or cancelled). onceId names the booking in cancel, delete and change calls.
 */
public class MtOrderReviewPo extends MtOrderRecord {
    private String onceId;
    private String roomId;
    private String typeName;
    private String reviewStatus;

    public String getOnceId() {
        return onceId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }
}
