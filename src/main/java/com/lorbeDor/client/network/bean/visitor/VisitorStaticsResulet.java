package com.lorbeDor.client.network.bean.visitor;

/**
 * The number of visits in one hour of a day.
 */
public class VisitorStaticsResulet {
    private int hours;
    private String number;

    public int getHours() {
        return hours;
    }

    public String getNumber() {
        return number;
    }
}
