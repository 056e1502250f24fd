/*
 * Holds one membership per company. NetworkManager.employee() picks the one whose companyId equals
 * the stored current company, or the first one if none does.
 */
package com.lorbeDor.client.network.bean.user;

/**
 * One company the user belongs to, with the department and position held there.
 */
public class BaseComEmployees {
    private String companyId;
    private String companyName;
    private String departmentId;
    private String departmentName;
    private String positionName;
    /**
     * This is the per-company id that NetworkManager's employeeId() sends. It is a separate field
     * from UserDetails' id, which userId() sends.
     */
    private String employeeId;

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getEmployeeId() {
        return employeeId;
    }
}
