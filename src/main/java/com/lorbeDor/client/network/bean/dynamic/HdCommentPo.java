package com.lorbeDor.client.network.bean.dynamic;

/**
 * A comment on a post: its author's avatar and name, its text and when it was written (epoch ms).
 */
public class HdCommentPo {
    private String headPortrait;
    private String name;
    private String content;
    private long createTime;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
