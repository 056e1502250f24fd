package com.lorbeDor.client.network.bean.attendance;

/**
 * The attendance counts of one month ("1".."12"): type1..type6 are normal, late, left early,
 * missing punch, leave and overtime days.
 */
public class AttendenceStatisticsAdmin {
    private String mouth;
    private int type1;
    private int type2;
    private int type3;
    private int type4;
    private int type5;
    private int type6;

    public String getMouth() {
        return mouth;
    }

    public int getType1() {
        return type1;
    }

    public int getType2() {
        return type2;
    }

    public int getType3() {
        return type3;
    }

    public int getType4() {
        return type4;
    }

    public int getType5() {
        return type5;
    }

    public int getType6() {
        return type6;
    }
}
