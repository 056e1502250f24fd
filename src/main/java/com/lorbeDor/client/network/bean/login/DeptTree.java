package com.lorbeDor.client.network.bean.login;

import java.util.List;

/**
 * A department of a company with the departments under it (childList: null or empty when none).
 */
public class DeptTree {
    private String id;
    private String department;
    private List<DeptTree> childList;

    public String getId() {
        return id;
    }

    public String getDepartment() {
        return department;
    }

    public List<DeptTree> getChildList() {
        return childList;
    }
}
