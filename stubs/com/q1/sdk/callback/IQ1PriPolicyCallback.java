// Stand-in for the Q1 publisher SDK's IQ1PriPolicyCallback.
package com.q1.sdk.callback;

public interface IQ1PriPolicyCallback {
    void onAgreed();
    void onRefused();
}
