package com.lorbeDor.client.network.bean.dynamic;

import java.util.List;

/**
 * A post: its id, its text and the likes it has.
 */
public class HdInteractPo {
    private String id;
    private String content;
    private List<HdLike> likeUser;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public List<HdLike> getLikeUser() {
        return likeUser;
    }
}
