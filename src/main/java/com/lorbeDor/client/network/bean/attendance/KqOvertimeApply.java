package com.lorbeDor.client.network.bean.attendance;

/**
 * An overtime application: the period (epoch ms), the reason and the approval status ("0" pending,
 * "1" approved, "2" refused).
 */
public class KqOvertimeApply {
    private long startTime;
    private long endTime;
    private String reason;
    private String status;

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
