package com.lorbeDor.client.network.bean.deviceNew;

import java.io.Serializable;

/**
 * An article: title, cover image, creation time (epoch ms), Markdown body and category (ntype).
 */
public class News implements Serializable {
    private String title;
    private String coverImg;
    private long createTime;
    private String content;
    private String ntype;

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getNtype() {
        return ntype;
    }
}
