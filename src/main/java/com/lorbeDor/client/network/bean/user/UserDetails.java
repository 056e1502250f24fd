/*
 * Profile of one person, read both for the signed-in user through UserInfo and for each
 * address-book entry that selectEmployeeList returns. id, phone and pinyin have only getters; the
 * other fields can be replaced in place through setters.
 */
package com.lorbeDor.client.network.bean.user;

import java.util.List;

/**
 * The user's profile and company memberships.
 */
public class UserDetails {
    private String id;
    private String name;
    private String phone;
    private String sex;
    private String identityCard;
    private String headPortrait;
    /** The name in pinyin, for the address book's letter index. */
    private String pinyin;
    /**
     * One entry per company the person belongs to. NetworkManager.employee() needs this list
     * non-null and non-empty, because it falls back to the first entry when no company matches.
     */
    private List<BaseComEmployees> baseComEmployees;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getPinyin() {
        return pinyin;
    }

    public List<BaseComEmployees> getBaseComEmployees() {
        return baseComEmployees;
    }

    public void setBaseComEmployees(List<BaseComEmployees> baseComEmployees) {
        this.baseComEmployees = baseComEmployees;
    }
}
