package com.lorbeDor.client.network.bean.meeting;

/**
 * A person invited to a meeting, and whether they have signed in.
 */
public class MtParticipant {
    private String name;
    private boolean signIn;

    public String getName() {
        return name;
    }

    public boolean isSignIn() {
        return signIn;
    }
}
