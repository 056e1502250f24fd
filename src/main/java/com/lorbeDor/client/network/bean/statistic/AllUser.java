package com.lorbeDor.client.network.bean.statistic;

/**
 * How many of the company's employees punched in a period, and how many there are.
 */
public class AllUser {
    private int puchUser;
    private int allUser;

    public int getPuchUser() {
        return puchUser;
    }

    public int getAllUser() {
        return allUser;
    }
}
