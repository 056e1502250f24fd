package com.lorbeDor.client.network.bean.user;

/**
 * The signed-in user as the login answer gives it.
 */
public class UserInfo {
    private UserDetails userDetails;

    public UserDetails getUserDetails() {
        return userDetails;
    }
}
