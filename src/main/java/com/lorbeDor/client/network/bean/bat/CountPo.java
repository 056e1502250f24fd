package com.lorbeDor.client.network.bean.bat;

import java.util.List;

/**
 * The face records of a time range: how many there are, and the requested page of them.
 */
public class CountPo {
    private Integer count;
    private List<DevAlarmInfoPo> list;

    public Integer getCount() {
        return count;
    }

    public List<DevAlarmInfoPo> getList() {
        return list;
    }
}
