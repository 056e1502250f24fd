package com.lorbeDor.client.network.bean.meeting;

import java.util.List;

/**
 * One booking with the people invited to it and the scenes and devices of its room.
 */
public class MtMeetingDetail extends MtOrderReviewPo {
    private List<MtParticipant> participants;
    private List<MtRoomItem> scenes;
    private List<MtRoomItem> devices;

    public List<MtParticipant> getParticipants() {
        return participants;
    }

    public List<MtRoomItem> getScenes() {
        return scenes;
    }

    public List<MtRoomItem> getDevices() {
        return devices;
    }
}
