package com.lorbeDor.client.network.bean.attendance;

/**
 * One employee of the company with the attendance counts of a period (type1..type6 as in
 * AttendenceStatisticsAdmin).
 */
public class AdminEmp {
    private String employeeId;
    private String employeeName;
    private String departmentName;
    private String headPortrait;
    private int type1;
    private int type2;
    private int type3;
    private int type4;
    private int type5;
    private int type6;

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int[] getTypes() {
        return new int[]{type1, type2, type3, type4, type5, type6};
    }
}
