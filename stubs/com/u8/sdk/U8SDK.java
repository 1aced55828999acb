// Stand-in for the U8 channel SDK's core: it hands results to the game's listener and logs the
// lifecycle it is given.
package com.u8.sdk;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.u8.sdk.platform.U8InitListener;

public class U8SDK {
    private static final String TAG = "U8SDK";
    private static final U8SDK instance = new U8SDK();
    private U8InitListener listener;

    public static U8SDK getInstance() {
        return instance;
    }

    public void setSDKListener(U8InitListener listener) {
        this.listener = listener;
    }

    public U8InitListener getSDKListener() {
        return listener;
    }

    /** Hands a result of the channel to the game, as the channel does. */
    public void onResult(int code, String msg) {
        Log.d(TAG, "onResult " + code + " " + msg);
        listener.onResult(code, msg);
    }

    public int getCurrChannel() {
        return 0;
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public boolean isSDKShowSplash() {
        return false;
    }

    public void onStart() {
        Log.d(TAG, "onStart");
    }

    public void onRestart() {
        Log.d(TAG, "onRestart");
    }

    public void onResume() {
        Log.d(TAG, "onResume");
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onStop() {
        Log.d(TAG, "onStop");
    }

    public void onDestroy() {
        Log.d(TAG, "onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent " + intent);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionResult " + requestCode + " " + permissions.length);
    }
}
