package com.lorbeDor.client.visitorstatistics.bean;

/**
 * EventBus event of the record screen: a date range (epoch ms) picked for the page at postoin.
 */
public class EvetBusPostDateBean {
    private int postoin;
    private long startTime;
    private long endTime;

    public int getPostoin() {
        return postoin;
    }

    public void setPostoin(int postoin) {
        this.postoin = postoin;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
