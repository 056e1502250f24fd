package com.lorbeDor.client.network.bean.bat;

import java.io.Serializable;

/**
 * One face record of a temperature device: who, which device, the measured temperature and when
 * (epoch seconds). The alarm lists hold the records whose temperature set off an alarm.
 */
public class DevAlarmInfoPo implements Serializable {
    private String id;
    private String name;
    private String devName;
    private double temperature;
    private long alarmTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDevName() {
        return devName;
    }

    public double getTemperature() {
        return temperature;
    }

    public long getAlarmTime() {
        return alarmTime;
    }
}
