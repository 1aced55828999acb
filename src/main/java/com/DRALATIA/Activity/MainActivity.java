/*
 * Hosts the Unity game and bridges it to the Q1PlatformSDK and U8Platform/U8SDK channel SDKs, plus
 * device helpers for battery, memory, storage, network, clipboard, photos and screen brightness.
 * Unity calls the public methods (login, pay, reporting, permissions, photo, device queries), and
 * SDK listeners answer through UnityPlayer.UnitySendMessage to either "PluginPlatform" or
 * "_GameManager(Clone)" with "|"- or "_"-separated strings or JSON. onCreate must run first,
 * because it fills the static instance, the Q1 listeners, the plugin object, U8 initialisation,
 * crash reporting, the splash views and the battery receiver that later methods use. Lifecycle
 * overrides forward each event to U8SDK, re-register the battery receiver and start or stop the
 * memory timer, and a restart path binds YZService so that onStop can pass the activity to that
 * service.
 */
package com.DRALATIA.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.YZService.cm.YZService;
import com.q1.sdk.Q1PlatformSDK;
import com.q1.sdk.callback.IQ1PermissionCallback;
import com.q1.sdk.callback.IQ1PriPolicyCallback;
import com.q1.sdk.callback.IQ1SdkLoginCallback;
import com.q1.sdk.callback.IQ1SdkPayCallback;
import com.q1.sdk.callback.Q1UserInfo;
import com.q1.sdk.internal.TouTiaoUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.u8.sdk.PayParams;
import com.u8.sdk.ProductQueryResult;
import com.u8.sdk.U8Order;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.platform.U8ExitListener;
import com.u8.sdk.platform.U8InitListener;
import com.u8.sdk.platform.U8Platform;
import com.u8.sdk.plugin.U8User;
import com.u8.sdk.verify.URealNameInfo;
import com.u8.sdk.verify.UToken;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the Unity player activity, so the game view is created by the superclass and the views
 * added here are layered over it.
 */
public class MainActivity extends UnityPlayerActivity {
    /**
     * Bit flags for battery states; the receiver below reads the health and status extras but does
     * not map them onto these values.
     */
    private class BatteryState {
        public final static int StateUnknow = 0;
        public final static int StateChanging = 0x01;
        public final static int StateNotChanging = 0x02;
        public final static int StateChanginFull = 0x04;
        public final static int StateDisChanging = 0x08;
        public final static int StateHealthGood = 0x10;
        public final static int StateHealthOverHeat = 0x20;
        public final static int StateOverVogltage = 0x40;
    }

    private Context myContext = null;
    private BatteryChangedReceiver m_rcvr;
    /**
     * Tracks whether m_rcvr is currently registered so that unRegistBatter only unregisters a
     * receiver that registerReceiver accepted.
     */
    private boolean batterIsReg = false;

    private final static String Tag = "YZTag";

    private ImageView bgView = null;
    private ImageView logoView = null;

    /**
     * Set only by Restart; onStop uses it to decide whether to hand over to the bound service, and
     * onDestroy uses it to decide whether to unbind.
     */
    private boolean m_isRestart = false;

    /**
     * Static so that the static connection callback can store the binder and onStop on the current
     * instance can use it.
     */
    private static YZService.MyBinder myBinder;

    /**
     * Static reference to the activity that static code (the service connection, addImageToGallery
     * callers, clipboard and web helpers) acts on; onCreate sets it to this and Restart can
     * replace it with another activity.
     */
    public static Activity maininst;
    private ClipboardTools m_clipboardTools = null;
    private PhotoTool m_photoTool = null;
    private PhotoTool.PhotoListener m_photoListener = null;

    /**
     * Name of the Unity scene object that receives init, login and logout callbacks through
     * sendCallback; the method-name constants below must match methods on that object.
     */
    public static final String CALLBACK_GAMEOBJECT_NAME = "_GameManager(Clone)";
    public static final String CALLBACK_LOGIN = "OnLoginSuc";
    public static final String CALLBACK_SWITCH_LOGIN = "OnSwitchLogin";
    public static final String CALLBACK_INIT = "OnInitSuc";
    public static final String CALLBACK_PAY = "OnPaySuc";
    public static final String CALLBACK_LOGOUT = "OnLogout";
    /**
     * Null while the activity is paused; StartMemoryTimer creates it only when null, so onResume
     * cannot schedule a second timer.
     */
    private Timer m_MemoryTimer = null;
    private IQ1SdkLoginCallback loginListener;
    private IQ1SdkPayCallback payListener;

    /**
     * True only when the channel id starts with "tt_" and TouTiaoUtils can be loaded; setPurchase
     * and setRegister skip the TouTiao calls otherwise.
     */
    private boolean isTouTiaoAvailable = false; // 头条SDK是否可用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(Tag, "MainActivity onCreate");
        // Both the context field and the static instance must be set before the SDK setup below,
        // because listeners and helpers read them.
        myContext = this;
        maininst = this;
        // Debug mode starts off; setRegion can later switch it on for region 4.
        Q1PlatformSDK.setDebug(false);
        initQ1Listener();
        PluginInit();
        // Read storage is requested in forced mode by CheckPermission, unlike other permissions,
        // which go through the retrying callback.
        CheckPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        initU8SDK();

        // The crash reporter is tagged with the Q1 device uuid, so Q1PlatformSDK.init in
        // initQ1Listener has to run before this line.
        CrashReport.initCrashReport(getApplicationContext());
        CrashReport.setUserId(Q1PlatformSDK.uuid());
        // The receiver is created before onShowSplash and registBatter; getBatteryLevel reads it,
        // and returns -2 until the first battery broadcast arrives.
        m_rcvr = new BatteryChangedReceiver();
        onShowSplash();
        registBatter();

        InitToutiao();
        InitPhotoTool();
    }

    private boolean pluginInit = false;

    /**
     * Enables TouTiao event reporting for "tt_" channels; Class.forName is used as a presence
     * check, so a build without that class leaves isTouTiaoAvailable false instead of failing
     * later on first use.
     */
    private void InitToutiao() {
        // 如果是头条渠道，且头条SDK存在，则启用头条上报
        if (Q1PlatformSDK.radid().startsWith("tt_")) {
            try {
                Class.forName("com.q1.sdk.internal.TouTiaoUtils");
            } catch (Exception e) {
                return;
            }
            isTouTiaoAvailable = true;
            Log.d("TTTap", "初始化头条开始");
        }
    }

    /**
     * Creates the photo helper and a listener that turns its results into Unity messages; on
     * failure m_photoTool can stay null or half set up, and the exception is only logged.
     */
    private void InitPhotoTool() {
        try {
            m_photoTool = new PhotoTool();
            // The listener is kept in a field so that TakePhoto can report permission denial
            // through the same path as a real photo result.
            m_photoListener = new PhotoTool.PhotoListener() {
                @Override
                public void OnResult(int result, int flag, String imagepath) {
                    // 2048 表示来自相机
                    TakePhotoResult(result, flag == PhotoTool.REQUEST_CAMERA, imagepath);
                }
            };
            m_photoTool.Create(this, m_photoListener);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PhotoTool", "CreatePhotoTool Failed");
        }
    }

    /**
     * Every 60 seconds, after a 10 second delay, compares free RAM with total RAM and warns Unity
     * when less than 20% is free; it runs on the Timer thread, not the UI thread.
     */
    private void StartMemoryTimer() {
        if (m_MemoryTimer == null) {
            try {
                m_MemoryTimer = new Timer();
                m_MemoryTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        long space = getTotalMemory();
                        float remain = getAvailMemory();

                        // Float division of free by total memory; for example 600 MB free out of
                        // 4000 MB gives 0.15, which is below 0.2 and sends "0.15" as
                        // ReceivedMemoryWarning.
                        float rate = remain / space;
                        if (rate < 0.2f) {
                            UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJECT_NAME, "ReceivedMemoryWarning", "" + rate);
                        }
                    }
                }, 10 * 1000, 60 * 1000);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancelling and clearing the reference lets the next onResume create a fresh Timer, since a
     * cancelled Timer cannot take new tasks.
     */
    private void StopMemoryTimer() {
        if (m_MemoryTimer != null) {
            m_MemoryTimer.cancel();
            m_MemoryTimer = null;
        }
    }

    /**
     * Sends "result|isFromCamera|path" to PluginPlatform.TakePhotoCallBack; a null path becomes
     * empty, so a camera permission denial arrives as "-2|true|".
     */
    private void TakePhotoResult(int result, boolean isFromCamera, String imagepath) {
        UnityPlayer.UnitySendMessage("PluginPlatform", "TakePhotoCallBack", result + "|" + isFromCamera + "|" + (imagepath == null ? "" : imagepath));
    }

    /**
     * Shared by every instance because Restart binds with it and onStop passes it to the service;
     * connecting stores the binder and finishes whichever activity maininst currently holds.
     */
    private static ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d("YZTag", "MainActivity onServiceConnected");
            myBinder = (YZService.MyBinder) service;
            // Finishing the activity triggers onStop, which sees the stored binder and the restart
            // flag and calls startRestart.
            maininst.finish();
        }
    };

    /**
     * Lets U8 run its own exit flow first; onGameExit then shows a confirm dialog in which only
     * the neutral button leaves the game.
     */
    public void exit() {
        U8Platform.getInstance().exitSDK(new U8ExitListener() {
            @Override
            public void onGameExit() {
                AlertDialog.Builder builder = new AlertDialog.Builder(myContext);
                builder.setTitle("退出确认");
                builder.setMessage("现在还早，要不要再玩一会？");

                builder.setCancelable(true);
                // The positive button has an empty handler, so pressing it only closes the dialog
                // and play continues.
                builder.setPositiveButton("好吧", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // Finishes the activity and then ends the process with System.exit(0), so no
                // lifecycle work after finish can be relied on.
                builder.setNeutralButton("一会再玩", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MainActivity.this.finish();
                        System.exit(0);
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * 加载meta-data中对应key的值
     *
     * @param metaKey key
     * @param type    值的类型: Utils.META_STRING (0) or Utils.META_INT (1)
     * @return
     */
    public String getMetaValue(String metaKey, int type) {
        // Delegates to Utils with the stored context, so it needs onCreate to have run first.
        return Utils.getMetaValue(myContext, metaKey, type);
    }

    public void nativeLog(String msg) {
        Log.d("U8_LOG_UNITY", msg);
    }

    /**
     * Initialises Q1 with this activity and builds the login and payment listeners that Q1Login
     * and Q1Pay hand to the SDK; it must run before those calls, or they pass null listeners.
     */
    private void initQ1Listener() {
        Q1PlatformSDK.init(this);
        loginListener = new IQ1SdkLoginCallback() {
            @Override
            public void onError(int code, String errMsg) {
                // Any login error is reported to Unity as "cancel|0", whatever the error code or
                // message.
                UnityPlayer.UnitySendMessage("PluginPlatform", "SDKLoginCallback", "cancel|" + 0);
            }

            @Override
            public void onLogin(Q1UserInfo userInfo) {
                String token = userInfo.getSession();
                String uid = userInfo.getUserId() + "";
                try {
                    // An empty open-info string means a guest login; otherwise the JSON field
                    // "usertype" picks the type, and a missing field or bad JSON leaves
                    // m_loginType at its previous value.
                    if (TextUtils.isEmpty(userInfo.getOpenInfo())) {
                        m_loginType = "Guest";
                    } else {
                        JSONObject extra = new JSONObject(userInfo.getOpenInfo());
                        int usertype = extra.getInt("usertype");
                        // Maps usertype 1 to Facebook and 2 to Google; any other number, such as 0
                        // or 3, counts as Guest.
                        switch (usertype) {
                            case 1:
                                m_loginType = "Facebook";
                                break;
                            case 2:
                                m_loginType = "Google";
                                break;
                            default:
                                m_loginType = "Guest";
                                break;
                        }
                    }
                } catch (JSONException e) {

                }
                // Reports a login event with the uid in the role-name slot and "SDKLogin" in the
                // vip slot before Unity is told, then sends "session|uid".
                Q1UserEventReported(0, 0, "", 0, uid, "SDKLogin", "");
                UnityPlayer.UnitySendMessage("PluginPlatform", "SDKLoginCallback", token + "|" + uid);
            }
        };
        payListener = new IQ1SdkPayCallback() {
            @Override
            public void onErrorResponse(int errCode, String errMsg) {
                // Payment errors arrive in Unity as "0_" followed by the error message.
                UnityPlayer.UnitySendMessage("PluginPlatform", "Q1ZFCallback", "0" + "_" + errMsg);
            }

            @Override
            public void onResponse(int productId, String msg) {
                Log.e("Tobin", "GooglePay Failure. msg: " + msg);
                // Q1 responses are forwarded as "-1_" plus the message, separate from the "0_"
                // error prefix above.
                UnityPlayer.UnitySendMessage("PluginPlatform", "Q1ZFCallback", "-1" + "_" + msg);
            }
        };
    }

    /**
     * Registers a single U8 listener that turns init, login, account-switch, logout, real-name and
     * extra results into Unity messages; called from onCreate after Q1 is set up.
     */
    private void initU8SDK() {
        U8Platform.getInstance().init(this, new U8InitListener() {

            @Override
            public void onDestroy() {
            }

            @Override
            public void onInitResult(int code, String msg) {
                Log.d("U8SDK", "init result.code:" + code + ";msg:" + msg);
                // Code 1 sends OnInitSuc with an empty payload and code 2 shows a toast; other
                // codes are only logged.
                switch (code) {
                    case 1:
                        //初始化成功
                        sendCallback(CALLBACK_INIT, null);
                        break;
                    case 2:
                        //初始化失败
                        tip("初始化失败");
                        break;
                }
            }

            @Override
            public void onPayResult(int code, String msg) {
                Log.d("U8SDK", "pay result. code:" + code + ";msg:" + msg);
                // Pay results are only logged; every code, including 33, falls through to a break.
                switch (code) {
                    case 33: //支付取消
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoginResult(int code, UToken token) {
                // On success (4) Unity gets the login JSON, then a ChannelPriPolicy prompt, and a
                // real-name query is started; on failure (5) a toast is shown and a JSON with
                // isSuc false is still sent.
                switch (code) {
                    case 4:
                        //登录成功
                        Log.d("U8_LOG_UNITY", "CODE_LOGIN_SUCCESS");
                        sendLoginResult(token, false);
                        UnityPlayer.UnitySendMessage("PluginPlatform", "ChannelPriPolicy", "");
                        GetRealNameAuth();

                        break;
                    case 5:
                        //登录失败
                        tip("登录失败");
                        // Sends the token as received; sendLoginResult adds user fields only when
                        // token.isSuc() is true.
                        sendLoginResult(token, false);
                        break;
                }
            }

            // A null token is treated as a failed switch and nothing is sent to Unity; otherwise
            // the real-name query starts before the switch result is sent.
            @Override
            public void onSwitchAccount(UToken token) {
                if (token == null) {
                    tip("切换帐号失败，请重试");
                    return;
                }
                GetRealNameAuth();
                sendLoginResult(token, true);
            }

            @Override
            public void onLogout() {
                sendCallback(CALLBACK_LOGOUT, null);
            }

            @Override
            public void onProductQueryResult(List<ProductQueryResult> products) {

            }

            @Override
            public void onSinglePayResult(int code, U8Order result) {

            }

            /**
             * queryAntiAddiction接口回调该方法
             */
            @Override
            public void onRealnameResult(URealNameInfo realNameInfo) {
                Log.d(Tag, "CODE_ADDICTION_ANTI_RESULT age = " + realNameInfo.getAge());
                // Turns the reported age into a "reg|age" status: 0 means not yet registered (and
                // starts registration), 3 means not required, 1 adult and 2 minor.
                int reg = 0;
                int age = realNameInfo.getAge();
                // For example, age 0 sends "0|0", age -1 sends "3|0", age 20 sends "1|20" and age
                // 15 sends "2|15".
                if (age == 0) {
                    // 未实名，发起实名注册
                    U8Platform.getInstance().realNameRegister();
                } else if (age == -1) {
                    // 不需要实名注册
                    age = 0;
                    reg = 3;
                } else {
                    if (age >= 18)
                        reg = 1;
                    else
                        reg = 2;
                }
                UnityPlayer.UnitySendMessage("PluginPlatform", "AddRealNameAuth", reg + "|" + age);
            }

            /**
             * SDK回调给游戏的其他参数
             * @param code 返回码
             * @param msg
             */
            @Override
            public void onResult(int code, String msg) {
                // Code 1000 carries a JSON with radid and rsid that is copied into Q1 only when
                // radid is neither empty nor "1" and rsid is not empty; parse errors are logged
                // and ignored.
                if (code == 1000) {
                    // 从返回结果中取radid与rsid并设置给Q1平台
                    JSONObject result;
                    try {
                        result = new JSONObject(msg);
                        String radid = result.optString("radid", "");
                        String rsid = result.optString("rsid", "");
                        Log.d(Tag, radid + ":oppo:" + rsid);
                        if (radid.equals("") || radid.equals("1") || rsid.equals("")) {

                        } else {
                            Log.d(Tag, radid + ":开始设置oppo:" + rsid);
                            Q1PlatformSDK.setRadidAndRsid(radid, rsid);
                        }
                    } catch (Exception error) {
                        error.printStackTrace();
                    }
                } else if (code == 55) {
                    // Code 55 hands its message to Unity as the StartPlatformCapturer argument.
                    UnityPlayer.UnitySendMessage("PluginPlatform", "StartPlatformCapturer", msg);
                    Log.d(Tag, "开始截屏");
                }
            }

        });
    }

    /**
     * Builds the JSON sent to Unity as OnLoginSuc; a failed token gives only isSuc and
     * isSwitchAccount, while a successful one adds user, token, channel and timestamp fields and
     * reports a login event.
     */
    public void sendLoginResult(UToken token, boolean isSwitchAccount) {
        JSONObject res = new JSONObject();
        try {
            res.put("isSuc", token.isSuc());
            res.put("isSwitchAccount", isSwitchAccount);
            if (token.isSuc()) {
                res.put("userID", token.getUserID());
                res.put("sdkUserID", token.getSdkUserID());
                res.put("username", token.getUsername());
                res.put("sdkUsername", token.getSdkUsername());
                res.put("token", token.getToken());
                res.put("channelID", U8SDK.getInstance().getCurrChannel());
                res.put("timestamp", token.getTimestamp());
                Q1UserEventReported(0, 0, "", 0, token.getUsername(), "SDKLogin", "");
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Sent even if a put threw, in which case Unity gets whatever fields were added before the
        // exception.
        sendCallback(CALLBACK_LOGIN, res.toString());
    }

    /**
     * The first argument is the Unity method name, not a success flag; a null result is sent as an
     * empty string because the message must carry a string.
     */
    public void sendCallback(String isSuc, String result) {
        UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJECT_NAME, isSuc, result == null ? "" : result);
    }

    /**
     * Posts the toast through U8SDK.runOnMainThread, since SDK callbacks can arrive off the UI
     * thread.
     */
    private void tip(String txt) {
        U8SDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(myContext, txt, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public boolean hasNotchInScreen(int overrideWidth) {
        return NotchUtil.isNotchScreen(maininst);
    }

    /**
     * Removes the two splash views added by onShowSplash; the null check makes repeated calls
     * harmless, and both fields are cleared on the UI thread so that onShowSplash can add them
     * again.
     */
    public void onHideSplash() {
        try {
            if (bgView == null)
                return;

            // Uses Unity's current activity for the UI thread; any exception while posting is
            // swallowed.
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                public void run() {
                    ((ViewGroup) bgView.getParent()).removeView(bgView);
                    ((ViewGroup) logoView.getParent()).removeView(logoView);
                    bgView = null;
                    logoView = null;
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Adds a full-screen background and a centred logo over the Unity view; the null check on
     * bgView stops a second set from being stacked.
     */
    @SuppressLint("NewApi")
    public void onShowSplash() {
        // Drawables are looked up by name at runtime, so the build must contain drawable resources
        // named bg_splash and activity_splash.
        if (bgView != null)
            return;

        try {
            bgView = new ImageView(this);
            int background = myContext.getResources().getIdentifier("bg_splash",
                    "drawable", myContext.getPackageName());
            bgView.setBackgroundResource(background);
            DisplayMetrics metrics = bgView.getResources().getDisplayMetrics();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            // The background is made 500 pixels wider and taller than the screen so that, centred,
            // it covers every edge.
            params.width = metrics.widthPixels + 500;
            params.height = metrics.heightPixels + 500;
            addContentView(bgView, params);

            // 显示logo
            logoView = new ImageView(this);
            int logo = myContext.getResources().getIdentifier("activity_splash",
                    "drawable", myContext.getPackageName());
            logoView.setBackgroundResource(logo);
            // inJustDecodeBounds makes decodeResource read only the image size into outWidth and
            // outHeight without allocating a bitmap, and those sizes are then used for the logo
            // layout.
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            opt.inPreferredConfig = Bitmap.Config.ARGB_4444;
            BitmapFactory.decodeResource(this.getResources(), logo, opt);
            FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            logoParams.gravity = Gravity.CENTER;
            logoParams.width = opt.outWidth;
            logoParams.height = opt.outHeight;
            addContentView(logoView, logoParams);

        } catch (Exception e) {
            Log.d(Tag, "onShowSplash Error " + e);

        }
    }

    /**
     * Returns the last level fraction from the receiver, between 0 and 1, or -2 if no battery
     * broadcast has arrived yet.
     */
    public float getBatteryLevel() {
        return m_rcvr.getBatterylevel();
    }

    /**
     * 通知媒体库扫描该图片，使其出现在相册中
     */
    public static int addImageToGallery(final String filePath) {
        // Requests write permission through the retrying path but does not wait for the result
        // before scanning.
        CheckPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        File file = new File(filePath);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            // Broadcasts a media-scan request for the file URI so the image shows up in the
            // gallery; returns 1 when the file exists and 0 otherwise, without checking that the
            // scan succeeded.
            UnityPlayer.currentActivity.sendBroadcast(intent);
            Log.d(Tag, "Add Image:" + filePath + "To Gallery Success! ");
            return 1;

        } else {
            return 0;
        }
    }

    /**
     * Listens for battery-changed broadcasts and keeps the latest charge fraction for
     * getBatteryLevel.
     */
    private class BatteryChangedReceiver extends BroadcastReceiver {
        /**
         * -2 marks "no broadcast received yet", which keeps it apart from the -1 that a missing
         * level extra can produce.
         */
        private float m_fBatteryLevel = -2;

        public float getBatterylevel() {
            return m_fBatteryLevel;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The health and status switches have only default branches, so every battery-changed
            // intent updates the level.
            if (intent.getAction().equalsIgnoreCase(
                    Intent.ACTION_BATTERY_CHANGED)) {
                int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
                switch (health) {
                    default:
                        break;
                }
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                switch (status) {
                    default:
                        // The level is cast to float before dividing by the scale; for example
                        // level 45 and scale 100 give 0.45, and the scale defaults to 1 when the
                        // extra is missing.
                        m_fBatteryLevel = (float) intent.getIntExtra(
                                BatteryManager.EXTRA_LEVEL, -1)
                                / intent.getIntExtra(BatteryManager.EXTRA_SCALE,
                                1);
                        break;
                }
            }
        }
    }

    /**
     * Registers the battery receiver with the filter from Utils and marks it registered; onCreate
     * and onResume both call it.
     */
    public void registBatter() {
        batterIsReg = true;
        IntentFilter filter = Utils.getFilter();
        registerReceiver(m_rcvr, filter);

    }

    /**
     * Guarded by the flag so that onPause followed by onDestroy does not unregister the same
     * receiver twice.
     */
    public void unRegistBatter() {
        if (batterIsReg) {
            unregisterReceiver(m_rcvr);
            batterIsReg = false;
        }
    }

    /**
     * Reads the system brightness setting, usually 0 to 255; if it cannot be read the method
     * returns 255.
     */
    public int getScreenBrightness() {
        int nowBrightnessValue = 0;
        ContentResolver resolver = getContentResolver();
        try {
            nowBrightnessValue = Settings.System.getInt(
                    resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
            nowBrightnessValue = 255;
        }
        return nowBrightnessValue;

    }

    /**
     * Updated by the Q1 login listener and passed with every AppendEvent, so events made before a
     * login carry "Guest".
     */
    private String m_loginType = "Guest"; // 登录类型 Guest, Google, Facebook

    /**
     * Forwards the event to the plugin object made in PluginInit, adding the current login type.
     */
    public void AppendEvent(byte layer, String key, String[] value) {
        m_yzPlugins.AppendEvent(layer, key, value, m_loginType);
    }

    public void setScreenBrightness(int value) {
        try {
            Settings.System.putInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Free RAM in bytes from ActivityManager.MemoryInfo; the memory timer divides it by
     * getTotalMemory.
     */
    private long getAvailMemory() {// 获取android当前可用内存大小
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.availMem;
    }

    /**
     * Total size, not free space, of the external storage volume: block size times block count,
     * with the long getter used on API 18 and later.
     */
    public long GetDiskByte() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
        } else {
            blockSize = stat.getBlockSize();
        }
        long totalBlocks = stat.getBlockCount();
        // For example 4096-byte blocks times 15,000,000 blocks gives 61,440,000,000 bytes.
        return blockSize * totalBlocks;
    }

    private int getId(Activity context, String name) {
        return context.getResources().getIdentifier(name, "string",
                context.getPackageName());
    }

    /**
     * Starts U8 login; the result comes back through onLoginResult in the listener registered in
     * initU8SDK.
     */
    public void login() {
        Log.d(Tag, "login U8");
        U8Platform.getInstance().login(this);
    }

    public void logout() {
        U8Platform.getInstance().logout();
    }

    /**
     * Switching account is done by logging out through U8User; a later switch result comes back
     * through onSwitchAccount.
     */
    public void switchLogin() {
        U8User.getInstance().logout();
    }

    public void showAccountCenter() {
        U8Platform.getInstance().showAccountCenter();
    }

    public boolean isSupportAccountCenter() {
        return U8User.getInstance().isSupport("showAccountCenter");
    }

    public boolean isSupportExit() {
        return U8User.getInstance().isSupport("exit");
    }

    public boolean isSupportLogout() {
        return U8User.getInstance().isSupport("logout");
    }

    /**
     * @return 是否需要显示SDK闪屏
     */
    public boolean isSDKShowSplash() {
        return U8SDK.getInstance().isSDKShowSplash();
    }

    /**
     * 没有权限时申请权限，被拒绝后再次申请
     *
     * @param permission
     */
    public static void CheckPermission(String permission) {
        // Read storage uses Q1's forced request; any other permission uses a callback that asks
        // again on denial, so requests repeat until the user grants it or chooses "always deny".
        if (!Q1PlatformSDK.hasPermission(permission)) {
            if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Q1PlatformSDK.requestPermissionForce(permission);
            } else {
                Q1PlatformSDK.requestPermission(permission, new IQ1PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Log.e("Tobin", "Permission onGranted");
                    }

                    @Override
                    public void onDenied() {
                        // The retry runs from inside the denial callback, so every plain denial
                        // starts a new request.
                        CheckPermission(permission);
                        Log.e("Tobin", "Permission onDenied");
                    }

                    @Override
                    public void onAlwaysDenied() {
                        Log.e("Tobin", "Permission onAlwaysDenied");
                    }
                });
            }
        }
    }

    /**
     * 判断权限,并且处理回调
     *
     * @param permission
     * @param callback
     */
    public static void CheckPermission(String permission, IQ1PermissionCallback callback) {
        // An already granted permission calls onGranted straight away on the caller's thread;
        // otherwise a null callback means a forced request and a non-null one is passed to Q1.
        if (Q1PlatformSDK.hasPermission(permission)) {
            if (callback != null) {
                callback.onGranted();
            }
        } else {
            if (callback == null) {
                Q1PlatformSDK.requestPermissionForce(permission);
            } else {
                Q1PlatformSDK.requestPermission(permission, callback);
            }
        }
    }

    public void Q1Init(boolean isLogcat) {
        try {
            Q1PlatformSDK.setLogcat(isLogcat);
            Log.d(Tag, "Q1Init isIntranet:" + isLogcat);
        } catch (Exception error) {
            Log.d(Tag, "Q1Init Fail");
        }
    }

    public void Q1Login(boolean isguest) {
        Log.d(Tag, "Q1Login");
        try {
            Q1PlatformSDK.login(loginListener);

        } catch (Exception error) {
            Log.d(Tag, "Q1Login Fail");
        }
    }

    /**
     * The first argument is not passed on; this overload sends an empty notify URL, and the result
     * arrives through payListener as a "_"-separated Q1ZFCallback message.
     */
    public void Q1Pay(int reserved, int id, String outorderid, int amount, String productname, String productdesc, String extendinfo) {
        try {
            Q1PlatformSDK.pay(id, outorderid, amount, productname, productdesc, extendinfo, "", payListener);
        } catch (Exception error) {
            Log.d(Tag, "Q1Login Q1Pay");
        }
    }

    public void Q1Pay(int reserved, int id, String outorderid, int amount, String productname, String productdesc, String extendinfo, String notifyurl) {
        try {
            Q1PlatformSDK.pay(id, outorderid, amount, productname, productdesc, extendinfo, notifyurl, payListener);
        } catch (Exception error) {
            Log.d(Tag, "Q1Login Q1Pay");
        }
    }

    public void Q1Pay(int reserved, int id, String outorderid, String amount, String productname, String productdesc, String extendinfo, String notifyurl) {
        try {
            // Amount arrives as text here; a non-numeric string throws inside the try and is only
            // logged, so no payment starts and no callback is sent.
            Q1PlatformSDK.pay(id, outorderid, Integer.parseInt(amount), productname, productdesc, extendinfo, notifyurl, payListener);
        } catch (Exception error) {
            Log.d(Tag, "Q1Login Q1Pay");
        }
    }

    public void Q1LogOut() {
        try {
            Q1PlatformSDK.logout();
        } catch (Exception error) {
            Log.d(Tag, "LogOut Fail");
        }
    }

    public String Q1PID() {
        try {
            return Q1PlatformSDK.pid() + "";
        } catch (Exception error) {
            Log.d(Tag, "Q1PID not");
            return "";
        }
    }

    public String Q1Radid() {
        try {
            return Q1PlatformSDK.radid();
        } catch (Exception error) {
            Log.d(Tag, "Q1Radid not");
            return "";
        }
    }

    public String Q1Rsid() {
        try {
            return Q1PlatformSDK.rsid();
        } catch (Exception error) {
            Log.d(Tag, "Q1Rsid not");
            return "";
        }
    }

    public void Q1ReportPayment(int nameid, String recharge, int amount
            , String productid, String productname, String extendinfo) {
        try {
            Q1PlatformSDK.reportPayment(nameid, recharge, amount, productid, productname, extendinfo);
        } catch (Exception error) {
            Log.d(Tag, "Q1Login Q1ReportPayment");
        }
    }

    public void Q1SDKUpLevelInfo(int roleLevel, int vip, String roleId, int serverId, String name) {
        try {
            Q1PlatformSDK.levelUp(roleLevel, vip, roleId, serverId, name);
        } catch (Exception error) {
            Log.d(Tag, "Q1Login Q1PostLoginInfo");
        }
    }

    /**
     * Thin wrapper used by the login paths as well as by Unity; SDK exceptions are logged instead
     * of thrown.
     */
    public void Q1UserEventReported(int nameid, int level, String servername, int serverid, String rolename, String rolevip, String extendinfo) {
        try {
            Q1PlatformSDK.userEvent(nameid, level, servername, serverid, rolename, rolevip, extendinfo);
        } catch (Exception error) {
            Log.d(Tag, "Q1Login Q1UserEventReported");
        }
    }

    public void Q1StartEventReported(String id, String eventdesc) {
        try {
            Q1PlatformSDK.startEvent(id, eventdesc);
        } catch (Exception error) {
            Log.d(Tag, "Q1Login Q1UserEventReported");
        }
    }

    public String uuid() {
        return Q1PlatformSDK.uuid();
    }

    /**
     * Starts a camera capture when invite is true, otherwise gallery picking, after the matching
     * permission; returns true once the request is started, and the photo itself arrives later
     * through TakePhotoResult.
     */
    public boolean TakePhoto(boolean invite) {
        try {
            // Camera denial reports result -2 with the camera flag, so Unity receives "-2|true|";
            // gallery denial uses the gallery flag and gives "-2|false|".
            if (invite) {
                //获取权限
                CheckPermission(Manifest.permission.CAMERA
                        , new IQ1PermissionCallback() {
                            @Override
                            public void onGranted() {
                                m_photoTool.takePhoto();
                            }

                            @Override
                            public void onDenied() {
                                m_photoListener.OnResult(-2, PhotoTool.REQUEST_CAMERA, null);
                            }

                            @Override
                            public void onAlwaysDenied() {
                                m_photoListener.OnResult(-2, PhotoTool.REQUEST_CAMERA, null);
                            }
                        });
            } else {
                CheckPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        new IQ1PermissionCallback() {
                            @Override
                            public void onGranted() {
                                m_photoTool.choosePhoto();
                            }

                            @Override
                            public void onDenied() {
                                m_photoListener.OnResult(-2, PhotoTool.REQUEST_GALLERY, null);
                            }

                            @Override
                            public void onAlwaysDenied() {
                                m_photoListener.OnResult(-2, PhotoTool.REQUEST_GALLERY, null);
                            }
                        });
            }
            // True only means no exception was thrown while asking; a later denial is reported
            // through the listener, not through this return value.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PhotoTool", "TakePhoto Failed");
        }
        return false;
    }

    /**
     * Makes the given activity the one the service connection will finish, sets the restart flag
     * and binds YZService; once connected, the activity is finished and onStop calls startRestart.
     */
    public void Restart(Activity activity) {
        maininst = activity;
        try {
            m_isRestart = true;
            Log.d(Tag, "MainActivity Restart:" + m_isRestart);
            Intent startIntent = new Intent(activity, YZService.class);
            activity.bindService(startIntent, connection, BIND_AUTO_CREATE);

        } catch (Exception e) {
            Log.d(Tag, "MainActivity Restart error:" + e.toString());
        }
    }

    /**
     * The name is only logged; the report itself comes from CrashReport.testJavaCrash.
     */
    public void SendExcptionToBugly(String name) {
        try {
            Log.d(Tag, "SendExcptionToBugly Error:" + name);
            CrashReport.testJavaCrash();
        } catch (Exception e) {
            Log.d(Tag, "SendExcptionToBugly Error " + e);
        }

    }

    public String GetSerial() {
        try {
            return Build.SERIAL;
        } catch (Exception error) {
            return "";
        }
    }

    /* Q1 Platform */

    public int GetIdAuth() {
        return 1;
    }

    public boolean isIdAuth() {
        return Q1PlatformSDK.isIdAuth();
    }

    public boolean YSDKUpdate() {
        return U8User.getInstance().updatePackage();
    }

    /**
     * Returns an empty string if the Wi-Fi service or connection info cannot be read.
     */
    public String getMac() {
        String macAddress = "";
        try {
            WifiManager wifi = (WifiManager) myContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            macAddress = info.getMacAddress();
        } catch (Exception error) {
        }
        return macAddress;
    }

    /**
     * Reads the first line of /proc/meminfo, keeps only its digits and multiplies by 1024 to turn
     * kB into bytes; returns 0 if the file cannot be read or parsed.
     */
    public long getTotalMemory() {
        String memInfoPath = "/proc/meminfo"; // 系统内存信息文件
        String firstLine;
        long totalMemory = 0;

        try {
            FileInputStream fileStream = new FileInputStream(new File(memInfoPath));// 用于读取文件内容的输入流
            BufferedReader reader = new BufferedReader(new InputStreamReader(fileStream));// 向文件输入流填充缓冲区以便于读取内容
            firstLine = reader.readLine();// 从文件读取第一行内容
            StringBuffer sb = new StringBuffer();// 用于接收内容
            // Drops every non-digit; for example "MemTotal: 3809120 kB" becomes 3809120, giving
            // 3,900,538,880 bytes.
            for (char c : firstLine.toCharArray()) {
                if (c >= '0' && c <= '9')
                    sb.append(c);
            }
            totalMemory = Long.parseLong(sb.toString()) * 1024;
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalMemory;// 返回totalMemory

    }

    /**
     * Creates the clipboard helper on first use and copies through the static activity; exceptions
     * from the helper reach the caller.
     */
    public void copyTextToClipboard(String text) throws Exception {
        if (m_clipboardTools == null) {
            m_clipboardTools = new ClipboardTools();
        }
        m_clipboardTools.copyTextToClipboard(MainActivity.maininst, text);
    }

    /**
     * Opens the URL through Q1 on the UI thread of the static activity, since Unity calls arrive
     * on another thread.
     */
    public void ShowWebByURL(final String url) {
        try {
            maininst.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Q1PlatformSDK.openUrl(url);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks every network interface and returns the first address that is not loopback and has no
     * ':' in its text, which is taken as IPv4; returns an empty string if there is none or on
     * error.
     */
    public String GetIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ip = inetAddress.getHostAddress();
                        boolean isIPv4 = ip.indexOf(':') < 0;
                        if (isIPv4) {
                            return ip;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    /**
     * Asks the plugin factory for plugin type 1 and falls back to SimplePluginsUser when none
     * comes back, so m_yzPlugins is non-null before Init; AppendEvent depends on this running
     * first.
     */
    public void PluginInit() {
        m_yzPlugins = PluginFactory.getInstance().initPlugin(1);
        if (m_yzPlugins == null) {
            m_yzPlugins = new SimplePluginsUser();
        }
        m_yzPlugins.Init(this);
        pluginInit = true;
    }


    private IYZPlugins m_yzPlugins = null;

    /**
     * Returns the share key only when the package name is exactly "com.q1.YZSY"; any other package
     * gets an empty string, and so does WXSharedSecret.
     */
    public String WXSharedKey() {
        if (myContext.getPackageName().equals("com.q1.YZSY"))
            return "YOUR_WX_APP_ID";

        return "";
    }

    public String WXSharedSecret() {
        if (myContext.getPackageName().equals("com.q1.YZSY"))
            return "YOUR_WX_APP_SECRET";

        return "";
    }

    /**
     * Queries the anti-addiction service when the channel supports it, which leads to
     * onRealnameResult; otherwise it passes code 29 with "-1" to U8SDK.onResult.
     */
    public void GetRealNameAuth() {
        if (U8User.getInstance().isSupport("queryAntiAddiction")) { // 支持则查询实名信息
            Log.d(Tag, "queryAntiAddiction success");
            U8User.getInstance().queryAntiAddiction();
        } else {
            Log.d(Tag, "queryAntiAddiction false");
            U8SDK.getInstance().onResult(29, "-1");
        }
    }

    /**
     * Uses Class.forName to check that the Q1 policy callback type exists and does nothing without
     * it; if Q1 says the hint must be shown, refusing it ends the process.
     */
    public void ShowPrivateProtocol() {
        try {
            Class.forName("com.q1.sdk.callback.IQ1PriPolicyCallback");
        } catch (Exception e) {
            return;
        }
        if (Q1PlatformSDK.shouldShowPriPolicy()) {
            Q1PlatformSDK.showChannelPriPolicyHint(new IQ1PriPolicyCallback() {
                @Override
                public void onAgreed() {
                }

                @Override
                public void onRefused() {
                    System.exit(0);
                }
            });
        }
    }

    /**
     * Values above 5 also turn on Q1 logging and are reduced modulo 5; the result 4 enables debug,
     * 0 disables it, and any other value is passed to setRegion.
     */
    public void setRegion(int region) {
        // For example 9 turns logging on and becomes 4, which enables debug; 7 becomes 2 and sets
        // region 2; 5 is not above 5, so it goes to setRegion(5) unchanged.
        if (region > 5) {
            Q1PlatformSDK.setLogcat(true);
            region = region % 5;
        }
        if (region == 4) {
            Q1PlatformSDK.setDebug(true);
        } else if (region == 0) {
            Q1PlatformSDK.setDebug(false);
        } else {
            Q1PlatformSDK.setRegion(region);
        }
    }

    public void OpenIdAuth(boolean forceAuth) {
        Q1PlatformSDK.idAuth(forceAuth);
    }

    /**
     * Reports a purchase amount to TouTiao only when InitToutiao found the channel and class;
     * otherwise the call does nothing.
     */
    public void setPurchase(int amount) {
        if (isTouTiaoAvailable) {
            TouTiaoUtils.instance().setPurchase(amount);
        }
    }

    public void setRegister(boolean paid) {
        if (isTouTiaoAvailable) {
            TouTiaoUtils.instance().setRegister(paid);
        }
    }

    public void openPriPolicy() {
        Q1PlatformSDK.openPriPolicy();
    }

    /**
     * U8SDK is told about each lifecycle step before the superclass runs it.
     */
    @Override
    protected void onStart() {
        U8SDK.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onRestart() {
        U8SDK.getInstance().onRestart();
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // Registers the battery receiver again after onPause unregistered it, and restarts the
        // memory checks that onPause stopped.
        registBatter();
        U8SDK.getInstance().onResume();
        StartMemoryTimer();
        super.onResume();
    }

    @Override
    protected void onPause() {
        U8SDK.getInstance().onPause();
        unRegistBatter();
        Log.d(Tag, "MainActivity onPause");
        // Stopping the timer while paused keeps memory warnings from reaching Unity while the game
        // is in the background.
        StopMemoryTimer();
        super.onPause();
    }

    @Override
    protected void onStop() {
        try {
            U8SDK.getInstance().onStop();
            // Only after Restart set the flag and the connection stored a binder is the activity
            // handed to the service, and clearing the flag stops this from happening on a later
            // stop.
            if (myBinder != null && m_isRestart) {
                myBinder.startRestart(maininst, connection);
                m_isRestart = false;
            }
            Log.d(Tag, "MainActivity onStop");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        try {
            U8SDK.getInstance().onDestroy();
            unRegistBatter();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        Log.d(Tag, "===>>MainActivity onDestroy:");
        // connection is a static field set at class load, so this check passes; unbinding happens
        // only while the restart flag is still set.
        if (connection != null) {
            Log.d(Tag, "===>MainActivity unbindService:");
            if (m_isRestart) {
                unbindService(connection);
            }

        }
    }

    /**
     * The result is offered in turn to Q1, U8 and the photo helper, and each decides from the
     * request code whether it applies.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Q1PlatformSDK.onActivityResult(requestCode, resultCode, data);
        U8SDK.getInstance().onActivityResult(requestCode, resultCode, data);
        m_photoTool.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onNewIntent(Intent intent) {
        U8SDK.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    /**
     * Permission results go only to U8SDK; the superclass handler is not called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //将三个参数传给U8SDK中
        U8SDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }
}
