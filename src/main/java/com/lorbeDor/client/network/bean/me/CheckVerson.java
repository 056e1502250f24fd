package com.lorbeDor.client.network.bean.me;

/**
 * The newest app version the server offers: its number ("1.0.1") and where its APK is downloaded.
 */
public class CheckVerson {
    private String versionNum;
    private String linkUri;

    public String getVersionNum() {
        return versionNum;
    }

    public String getLinkUri() {
        return linkUri;
    }
}
