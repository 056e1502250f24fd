package com.lorbeDor.client.attendance.bean;

/**
 * One row of a punch list: a sign-in (sginType "1") or sign-back ("2") half of a day's record,
 * with its time (epoch ms, null when not punched) and work type.
 */
public class NewAttend {
    private String deparment;
    private String name;
    private String photo;
    private Long time;
    private String type;
    private String sginType;
    private String date;

    public String getDeparment() {
        return deparment;
    }

    public void setDeparment(String deparment) {
        this.deparment = deparment;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSginType() {
        return sginType;
    }

    public void setSginType(String sginType) {
        this.sginType = sginType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
