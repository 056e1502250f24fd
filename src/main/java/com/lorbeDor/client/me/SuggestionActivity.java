package com.lorbeDor.client.me;

import com.lorbeDor.client.base.PlainActivity;

/**
 * The suggestion screen, opened from the "me" tab's 意见反馈 row.
 */
public class SuggestionActivity extends PlainActivity {

    public SuggestionActivity() {
        super("意见反馈");
    }
}
