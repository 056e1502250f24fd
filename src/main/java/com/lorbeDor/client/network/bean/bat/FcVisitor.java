package com.lorbeDor.client.network.bean.bat;

import java.io.Serializable;

/**
 * One visitor pass: who may come in, why, where to, from startTime to endTime (epoch ms), with the
 * photo the door checks and the staff member who granted it. Travels in the "fcVisitor" extra.
 */
public class FcVisitor implements Serializable {
    private String id;
    private String name;
    private String phone;
    private String cause;
    private String floor;
    private String orgName;
    private long startTime;
    private long endTime;
    private String photo;
    private String operator;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCause() {
        return cause;
    }

    public String getFloor() {
        return floor;
    }

    public String getOrgName() {
        return orgName;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getPhoto() {
        return photo;
    }

    public String getOperator() {
        return operator;
    }
}
