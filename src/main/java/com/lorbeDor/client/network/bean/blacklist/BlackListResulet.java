package com.lorbeDor.client.network.bean.blacklist;

import com.lorbeDor.client.network.bean.visitor.VisitorSearchResulet;

/**
 * A blacklisted visitor: the visitor record it was added for, and when it was added (epoch ms).
 * The blacklist tab lists these as visitor records.
 */
public class BlackListResulet extends VisitorSearchResulet {
    private long createTime;

    public long getCreateTime() {
        return createTime;
    }
}
