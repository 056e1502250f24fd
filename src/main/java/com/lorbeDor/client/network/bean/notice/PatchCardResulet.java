package com.lorbeDor.client.network.bean.notice;

/**
 * One patch-card (补卡) request: who missed which punch, why, and its state ("1" waiting, "2"
 * approved, "3" refused).
 */
public class PatchCardResulet {
    private String id;
    private String employeeName;
    private long repairTime;
    private String reason;
    private String state;

    public String getId() {
        return id;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public long getRepairTime() {
        return repairTime;
    }

    public String getReason() {
        return reason;
    }

    public String getState() {
        return state;
    }
}
