package com.lorbeDor.client.network.bean.attendance;

/**
 * A leave application: its kind (事假, 病假, ...), the period (epoch ms), the reason and the
 * approval status ("0" pending, "1" approved, "2" refused).
 */
public class KqLeaveApplyPo {
    private String leaveType;
    private long startTime;
    private long endTime;
    private String reason;
    private String status;

    public String getLeaveType() {
        return leaveType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }
}
