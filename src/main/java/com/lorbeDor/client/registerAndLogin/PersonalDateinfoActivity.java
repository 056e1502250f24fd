package com.lorbeDor.client.registerAndLogin;

import com.lorbeDor.client.base.PlainActivity;

/**
 * Registration step 2 (extras "phone" and "password").
 */
public class PersonalDateinfoActivity extends PlainActivity {

    public PersonalDateinfoActivity() {
        super("个人资料");
    }
}
