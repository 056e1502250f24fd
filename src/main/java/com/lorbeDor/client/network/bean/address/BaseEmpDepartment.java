package com.lorbeDor.client.network.bean.address;

import android.support.annotation.NonNull;
import android.text.TextUtils;

/**
 * A department of the current company, with the pinyin of its name for the letter index. Sorted by
 * pinyin (by the name where there is none), so names of digits come first.
 */
public class BaseEmpDepartment implements Comparable<BaseEmpDepartment> {
    private String id;
    private String department;
    private String pinyin;

    public String getId() {
        return id;
    }

    public String getDepartment() {
        return department;
    }

    public String getPinyin() {
        return pinyin;
    }

    private String sortKey() {
        return TextUtils.isEmpty(pinyin) ? department : pinyin;
    }

    @Override
    public int compareTo(@NonNull BaseEmpDepartment other) {
        return sortKey().compareToIgnoreCase(other.sortKey());
    }
}
