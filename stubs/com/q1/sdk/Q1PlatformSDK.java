// Stand-in for the Q1 publisher SDK (sign-in, pay, reports, privacy). No Q1 server exists here: it
// signs in this install's guest, answers every order unpaid, and logs the reports it is given.
package com.q1.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.q1.sdk.callback.IQ1PermissionCallback;
import com.q1.sdk.callback.IQ1PriPolicyCallback;
import com.q1.sdk.callback.IQ1SdkLoginCallback;
import com.q1.sdk.callback.IQ1SdkPayCallback;
import com.q1.sdk.callback.Q1UserInfo;

import java.util.UUID;

public class Q1PlatformSDK {
    private static final String TAG = "Q1SDK";
    private static Activity activity;
    private static Q1UserInfo testUser;
    private static boolean testPaid;

    /** Keeps the activity, and forgets what a test set before. */
    public static void init(Activity a) {
        activity = a;
        testUser = null;
        testPaid = false;
        Log.d(TAG, "init");
    }

    /** For tests only: the user that the next logins give. */
    public static void setTestUser(Q1UserInfo user) {
        testUser = user;
    }

    /** For tests only: orders are answered as paid. */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    private static SharedPreferences prefs() {
        return activity.getSharedPreferences("q1sdk", Context.MODE_PRIVATE);
    }

    public static String uuid() {
        String id = prefs().getString("uuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs().edit().putString("uuid", id).apply();
        }
        return id;
    }

    public static int pid() {
        return 0;
    }

    public static String radid() {
        return prefs().getString("radid", "");
    }

    public static String rsid() {
        return prefs().getString("rsid", "");
    }

    public static void setRadidAndRsid(String radid, String rsid) {
        prefs().edit().putString("radid", radid).putString("rsid", rsid).apply();
    }

    public static void setDebug(boolean debug) {
        Log.d(TAG, "setDebug " + debug);
    }

    public static void setLogcat(boolean logcat) {
        Log.d(TAG, "setLogcat " + logcat);
    }

    public static void setRegion(int region) {
        Log.d(TAG, "setRegion " + region);
    }

    public static boolean hasPermission(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks the system when the permission is not held, and answers as a device whose prompt is turned off. */
    public static void requestPermission(String permission, IQ1PermissionCallback callback) {
        if (hasPermission(permission)) {
            callback.onGranted();
        } else {
            requestPermissionForce(permission);
            callback.onAlwaysDenied();
        }
    }

    public static void requestPermissionForce(String permission) {
        activity.requestPermissions(new String[]{permission}, 1);
    }

    public static void login(IQ1SdkLoginCallback callback) {
        if (activity == null) {
            callback.onError(-1, "not initialised");
        } else if (testUser != null) {
            callback.onLogin(testUser);
        } else {
            callback.onLogin(new Q1UserInfo(UUID.randomUUID().toString(), uuid().hashCode() & 0x7fffffffL, ""));
        }
    }

    public static void pay(int id, String outorderid, int amount, String productname, String productdesc,
                           String extendinfo, String notifyurl, IQ1SdkPayCallback callback) {
        Log.d(TAG, "pay " + id + " " + outorderid + " " + amount + " " + productname + " " + notifyurl);
        if (testPaid) {
            callback.onResponse(id, "order " + outorderid + " paid");
        } else {
            callback.onErrorResponse(-1, "order " + outorderid + " unpaid");
        }
    }

    public static void logout() {
        Log.d(TAG, "logout");
    }

    public static void levelUp(int roleLevel, int vip, String roleId, int serverId, String name) {
        Log.d(TAG, "levelUp " + roleLevel + " " + vip + " " + roleId + " " + serverId + " " + name);
    }

    public static void userEvent(int nameid, int level, String servername, int serverid, String rolename,
                                 String rolevip, String extendinfo) {
        Log.d(TAG, "userEvent " + nameid + " " + level + " " + servername + " " + serverid + " " + rolename
                + " " + rolevip + " " + extendinfo);
    }

    public static void startEvent(String id, String eventdesc) {
        Log.d(TAG, "startEvent " + id + " " + eventdesc);
    }

    public static void reportPayment(int nameid, String recharge, int amount, String productid,
                                     String productname, String extendinfo) {
        Log.d(TAG, "reportPayment " + nameid + " " + recharge + " " + amount + " " + productid + " "
                + productname + " " + extendinfo);
    }

    public static void idAuth(boolean forceAuth) {
        Log.d(TAG, "idAuth " + forceAuth);
    }

    /** No identity check can be made here. */
    public static boolean isIdAuth() {
        return false;
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public static boolean shouldShowPriPolicy() {
        return !prefs().getBoolean("priPolicyAgreed", false);
    }

    public static void showChannelPriPolicyHint(final IQ1PriPolicyCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("Privacy policy")
                .setMessage("Agree to the privacy policy to play.")
                .setCancelable(false)
                .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs().edit().putBoolean("priPolicyAgreed", true).apply();
                        callback.onAgreed();
                    }
                })
                .setNegativeButton("Refuse", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onRefused();
                    }
                })
                .show();
    }

    public static void openPriPolicy() {
        new AlertDialog.Builder(activity)
                .setTitle("Privacy policy")
                .setMessage("This stand-in keeps a guest id, the channel ids and the privacy choice on the device.")
                .setPositiveButton("OK", null)
                .show();
    }

    public static void openUrl(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
