package com.lorbeDor.client.me;

import com.lorbeDor.client.base.PlainActivity;

/**
 * The account screen, opened from the "me" tab's 账号管理 row.
 */
public class AccountActivity extends PlainActivity {

    public AccountActivity() {
        super("账号管理");
    }
}
