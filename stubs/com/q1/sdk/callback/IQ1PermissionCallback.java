// Stand-in for the Q1 publisher SDK's IQ1PermissionCallback.
package com.q1.sdk.callback;

public interface IQ1PermissionCallback {
    void onGranted();
    void onDenied();
    void onAlwaysDenied();
}
