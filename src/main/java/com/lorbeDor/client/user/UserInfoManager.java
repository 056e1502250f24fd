package com.lorbeDor.client.user;

import com.google.gson.Gson;
import com.lorbeDor.client.network.bean.user.UserInfo;
import com.lorbeDor.client.utils.SPUtils;

/**
 * The signed-in user, read from what LoginActivity saves under "sp_user_info". One shared instance
 * is handed out, so a screen may change it and save it back; it is read again when the saved text
 * changes (a new login).
 */
public class UserInfoManager {
    private static final UserInfoManager instance = new UserInfoManager();
    private static UserInfo userInfo;
    private static String loadedJson;

    private UserInfoManager() {
    }

    public static UserInfoManager getInstance() {
        getUserInfo();
        return instance;
    }

    public static UserInfo getUserInfo() {
        String json = SPUtils.getString("sp_user_info", "");
        if (userInfo == null || !json.equals(loadedJson)) {
            userInfo = json.isEmpty() ? null : new Gson().fromJson(json, UserInfo.class);
            loadedJson = json;
        }
        return userInfo;
    }
}
