package com.lorbeDor.client.network.bean.attendance;

/**
 * One employee's attendance on one day: the sign-in and sign-back punch times (epoch ms, null when
 * not punched) and their work types ("1" normal, "2" late, "3" left early, "4" overtime, "5" on
 * leave, null not punched).
 */
public class KqAttendanceStatisticsPo {
    private String employeeId;
    private String employeeName;
    private String departmentName;
    private String headPortrait;
    private Long signIn;
    private Long signBack;
    private String inWorkType;
    private String backWorkType;
    private String dateString;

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

    public Long getSignIn() {
        return signIn;
    }

    public Long getSignBack() {
        return signBack;
    }

    public String getInWorkType() {
        return inWorkType;
    }

    public String getBackWorkType() {
        return backWorkType;
    }

    public String getDateString() {
        return dateString;
    }
}
