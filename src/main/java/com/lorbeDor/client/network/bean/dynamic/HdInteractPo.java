package com.lorbeDor.client.network.bean.dynamic;

import java.util.List;

/**
 * A post: its id, its author (avatar, name, company), its text, its pictures (URLs joined by ","),
 * the likes it has, how many comments it has and when it was published (epoch ms).
 */
public class HdInteractPo {
    private String id;
    private String headPortrait;
    private String name;
    private String companyName;
    private String content;
    private String picture;
    private List<HdLike> likeUser;
    private String commentNum;
    private long publishDate;

    public String getId() {
        return id;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getName() {
        return name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContent() {
        return content;
    }

    public String getPicture() {
        return picture;
    }

    public List<HdLike> getLikeUser() {
        return likeUser;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public long getPublishDate() {
        return publishDate;
    }
}
