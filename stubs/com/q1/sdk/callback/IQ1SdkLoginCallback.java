// Stand-in for the Q1 publisher SDK's IQ1SdkLoginCallback.
package com.q1.sdk.callback;

public interface IQ1SdkLoginCallback {
    void onError(int code, String errMsg);
    void onLogin(Q1UserInfo userInfo);
}
