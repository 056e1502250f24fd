/*
 * Base of the meeting beans: MtOrderReviewPo adds the booking's id and review state, and
 * MtMeetingDetail builds on that, while MetingHistorySesulet adds nothing. Serializable is
 * inherited, so each of them can be stored whole with Java serialization.
 */
package com.lorbeDor.client.network.bean.meeting;

import java.io.Serializable;

/**
 * One meeting room reservation: the meeting, its time span in ms and who asked for it.
 */
public class MtOrderRecord implements Serializable {
    private String mtName;
    private String item;
    /**
     * Start and end are epoch milliseconds, as the meeting calls send them; a 30-minute meeting
     * has end minus start equal to 1800000.
     */
    private long appointmentStartTime;
    private long appointmentEndTime;
    private String proposerPicture;
    private String proposerName;
    private String proposerSection;
    private String proposerPhone;

    public String getMtName() {
        return mtName;
    }

    public String getItem() {
        return item;
    }

    public long getAppointmentStartTime() {
        return appointmentStartTime;
    }

    public long getAppointmentEndTime() {
        return appointmentEndTime;
    }

    public String getProposerPicture() {
        return proposerPicture;
    }

    public String getProposerName() {
        return proposerName;
    }

    public String getProposerSection() {
        return proposerSection;
    }

    public String getProposerPhone() {
        return proposerPhone;
    }
}
