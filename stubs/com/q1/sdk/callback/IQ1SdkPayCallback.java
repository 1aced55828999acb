// Stand-in for the Q1 publisher SDK's IQ1SdkPayCallback.
package com.q1.sdk.callback;

public interface IQ1SdkPayCallback {
    void onErrorResponse(int errCode, String errMsg);
    void onResponse(int productId, String msg);
}
