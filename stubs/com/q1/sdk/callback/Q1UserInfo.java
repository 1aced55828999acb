// Stand-in for the Q1 publisher SDK's signed-in user.
package com.q1.sdk.callback;

public class Q1UserInfo {
    private final String session;
    private final long userId;
    private final String openInfo;

    public Q1UserInfo(String session, long userId, String openInfo) {
        this.session = session;
        this.userId = userId;
        this.openInfo = openInfo;
    }

    public String getSession() {
        return session;
    }

    public long getUserId() {
        return userId;
    }

    public String getOpenInfo() {
        return openInfo;
    }
}
