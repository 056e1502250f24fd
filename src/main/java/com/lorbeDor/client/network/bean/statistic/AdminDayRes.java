package com.lorbeDor.client.network.bean.statistic;

/**
 * The company's attendance counts of one day ("yyyy-MM-dd"): type1..type6 are the employees
 * normal, late, left early, missing a punch, on leave and on overtime that day.
 */
public class AdminDayRes {
    private String date;
    private int type1;
    private int type2;
    private int type3;
    private int type4;
    private int type5;
    private int type6;

    public String getDate() {
        return date;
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
