package com.lorbeDor.client.network.bean.notice;

import java.io.Serializable;

/**
 * One notice of the company, handed to the detail screen as the extra "date".
 */
public class SysnoticeResulet implements Serializable {
    private String id;
    private String title;
    private String content;
    private long createTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
