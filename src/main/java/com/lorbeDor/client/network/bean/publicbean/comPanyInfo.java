package com.lorbeDor.client.network.bean.publicbean;

import com.lorbeDor.client.network.bean.user.BaseComEmployees;

import java.util.List;

/**
 * The signed-in user's profile with the companies they belong to, as the company list call
 * answers it.
 */
public class comPanyInfo {
    private String name;
    private String sex;
    private String identityCard;
    private String headPortrait;
    private List<BaseComEmployees> baseComEmployees;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public List<BaseComEmployees> getBaseComEmployees() {
        return baseComEmployees;
    }
}
