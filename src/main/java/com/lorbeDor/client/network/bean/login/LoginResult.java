/*
 * Gson parses this from the login answer with no naming policy, so the field names, underscores
 * included, must match the JSON keys exactly.
 */
package com.lorbeDor.client.network.bean.login;

import com.lorbeDor.client.network.bean.user.UserInfo;

/**
 * The login answer: a code, the token and the user.
 */
public class LoginResult {
    /**
     * retCode and message come directly in this object, not inside a NetworklResult wrapper as the
     * other answers do.
     */
    private int retCode;
    private String message;
    private String access_token;
    private String token_type;
    private UserInfo userInfo;

    public int getRetCode() {
        return retCode;
    }

    public String getMessage() {
        return message;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
