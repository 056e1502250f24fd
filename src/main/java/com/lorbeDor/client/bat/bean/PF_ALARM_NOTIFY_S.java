package com.lorbeDor.client.bat.bean;

/**
 * An alarm as the camera library's native side hands it to EpidemicControlActivity: the login
 * handle, the alarm type, the measured temperature and the time (epoch seconds).
 */
public class PF_ALARM_NOTIFY_S {
    public int nHandle;
    public int nAlarmType;
    public float fTemperature;
    public long nTime;

    @Override
    public String toString() {
        return "PF_ALARM_NOTIFY_S{nHandle=" + nHandle + ", nAlarmType=" + nAlarmType
                + ", fTemperature=" + fTemperature + ", nTime=" + nTime + "}";
    }
}
