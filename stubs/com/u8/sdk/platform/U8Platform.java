// Stand-in for the U8 channel SDK's platform: no channel server exists here, so it signs in this
// install's guest, and has no exit or real-name screen.
package com.u8.sdk.platform;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.u8.sdk.U8SDK;
import com.u8.sdk.plugin.U8User;
import com.u8.sdk.verify.UToken;

import java.util.UUID;

public class U8Platform {
    private static final U8Platform instance = new U8Platform();
    private Activity activity;
    private boolean loggedIn;

    public static U8Platform getInstance() {
        return instance;
    }

    /** Hands the listener to U8SDK, and forgets what a test set before. */
    public void init(Activity activity, U8InitListener listener) {
        this.activity = activity;
        loggedIn = false;
        U8User.getInstance().setTestAge(0);
        U8User.getInstance().setTestNoneSupported(false);
        U8SDK.getInstance().setSDKListener(listener);
        listener.onInitResult(1, "init success");
    }

    private UToken guestToken() {
        SharedPreferences prefs = activity.getSharedPreferences("u8sdk", Context.MODE_PRIVATE);
        String id = prefs.getString("guest", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("guest", id).apply();
        }
        return new UToken(true, id.hashCode() & 0x7fffffff, id, "guest_" + id.substring(0, 8),
                UUID.randomUUID().toString(), System.currentTimeMillis());
    }

    public void login(Activity activity) {
        loggedIn = true;
        U8SDK.getInstance().getSDKListener().onLoginResult(4, guestToken());
    }

    public void logout() {
        loggedIn = false;
        U8SDK.getInstance().getSDKListener().onLogout();
    }

    public void exitSDK(U8ExitListener listener) {
        listener.onGameExit();
    }

    /** The account center's switch: the guest signs in again. */
    public void showAccountCenter() {
        U8SDK.getInstance().getSDKListener().onSwitchAccount(loggedIn ? guestToken() : null);
    }

    public void realNameRegister() {
        Log.d("U8SDK", "realNameRegister asked: no real-name screen here");
    }
}
