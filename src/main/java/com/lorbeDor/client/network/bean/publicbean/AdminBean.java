package com.lorbeDor.client.network.bean.publicbean;

/**
 * One administrator (approver) role of the signed-in employee; an empty list means none.
 */
public class AdminBean {
    private String approverType;

    public String getApproverType() {
        return approverType;
    }
}
