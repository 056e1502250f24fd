package com.lorbeDor.client.dynamic;

import com.lorbeDor.client.base.PlainActivity;

/**
 * A post's detail (extra "id"), opened from a post.
 */
public class DynamicDetailActivity extends PlainActivity {

    public DynamicDetailActivity() {
        super("帖子详情");
    }
}
