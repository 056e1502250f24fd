package com.lorbeDor.client.network.bean.publicbean;

/**
 * The signed-in employee as an approver of the current company; approverType picks the requests
 * that wait for this kind of approver.
 */
public class AdminBean {
    private String employeeId;
    private String approverType;

    public String getEmployeeId() {
        return employeeId;
    }

    public String getApproverType() {
        return approverType;
    }
}
