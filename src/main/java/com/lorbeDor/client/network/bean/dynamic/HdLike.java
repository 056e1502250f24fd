package com.lorbeDor.client.network.bean.dynamic;

/**
 * One like of a post: the post's id and the user who liked it.
 */
public class HdLike {
    private String msgId;
    private String userId;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
