package com.lorbeDor.client.network.bean.attendance;

/**
 * A patch-card (补卡) application: the missed punch's time (epoch ms) and kind ("1" sign-in, "2"
 * sign-back), the reason and the approval status ("0" pending, "1" approved, "2" refused).
 */
public class KqRepairRecord {
    private long repairTime;
    private String signType;
    private String reason;
    private String status;

    public long getRepairTime() {
        return repairTime;
    }

    public String getSignType() {
        return signType;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }
}
