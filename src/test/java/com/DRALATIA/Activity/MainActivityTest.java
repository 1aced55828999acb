/*
 * Tests MainActivity under Robolectric while standing in for the game host. Each test launches a
 * fresh activity with YZService bound and calls the activity's public methods as the game would.
 * It then checks what reached the game, the SDKs and the device through tagged log lines ("Unity",
 * "Q1SDK", "U8SDK", "YZPlugins" and others), toasts, dialogs, broadcasts and started activities.
 * The helpers idle the main looper before reading, so work the activity posts is seen. Some tests
 * sleep in real time, and some swap the security manager to catch System.exit.
 */
package com.DRALATIA.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.YZService.cm.YZService;
import com.q1.sdk.Q1PlatformSDK;
import com.q1.sdk.callback.Q1UserInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.u8.sdk.U8SDK;
import com.u8.sdk.plugin.U8User;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        app = RuntimeEnvironment.getApplication();
        // Lets binding YZService yield a working binder, which the restart test relies on.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, YZService.class),
                new YZService().onBind(null));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void pause() {
        // A test that destroyed the activity must not pause it again.
        if (!activity.isDestroyed()) {
            controller.pause();
        }
    }

    private void idle() {
        // Work the activity posts to the main looper runs only when a test idles it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what was posted to the main thread, then gives Unity's messages, "gameObject.method(message)". */
    private List<String> unity() {
        idle();
        // Unity messages are the "Unity" log lines; the list keeps every line since the last
        // ShadowLog.clear, so tests look at the last one.
        return logs("Unity");
    }

    private List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private <T> T last(List<T> list) {
        // Returns null for an empty list, which assertEquals reports as a mismatch.
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** The last TakePhotoCallBack's "result|fromCamera|path", split. */
    private String[] photoResult() {
        // For example, "PluginPlatform.TakePhotoCallBack(0|true|/files/photo_1)" gives
        // {"0","true","/files/photo_1"}. split drops trailing empty strings, so "-1|false|" gives
        // only two items, and the cancel case compares the whole message instead.
        return last(unity()).replaceAll(".*TakePhotoCallBack\\((.*)\\)", "$1").split("\\|");
    }

    private AlertDialog dialog() {
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void click(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    private int splashViews() {
        idle();
        // Counts the content view's children: 2 while the splash shows and 0 once it is hidden.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount();
    }

    /** Like System.exit, but throws instead of ending the run. */
    private void expectExit(Runnable quitting) {
        // Allows every permission check so the rest of the test runs, and turns exit into an
        // exception carrying its status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            quitting.run();
            // Reached only if quitting returned without calling exit.
            throw new AssertionError("did not exit");
        } catch (SecurityException e) {
            // Only status 0 passes.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored even when the test fails, so later tests are not affected.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void launchInitsTheSdksAndShowsTheSplash() {
        assertTrue(unity().contains("_GameManager(Clone).OnInitSuc()"));
        assertEquals(Q1PlatformSDK.uuid(), CrashReport.getUserId());
        assertEquals(2, splashViews());
        assertTrue(logs("U8SDK").contains("onResume"));
        // With level 1 and no EXTRA_SCALE, the expected reading is 1.0.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 1));
        idle();
        assertEquals(1f, activity.getBatteryLevel(), 0f);
    }

    @Test
    public void splashShowsOnceAndShowsAgainAfterHide() {
        activity.onShowSplash();
        assertEquals(2, splashViews());
        activity.onHideSplash();
        assertEquals(0, splashViews());
        activity.onShowSplash();
        // A second show while the splash is shown adds no views; after a hide, the splash shows
        // again.
        assertEquals(2, splashViews());
        assertFalse(activity.isSDKShowSplash());
    }

    @Test
    public void channelLoginSwitchAndLogout() throws Exception {
        activity.login();
        List<String> messages = unity();
        // The login answer is the third-last message, JSON inside OnLoginSuc(...); the last two
        // are the privacy and real-name messages that follow it.
        JSONObject login = new JSONObject(messages.get(messages.size() - 3).replaceAll(".*OnLoginSuc\\((.*)\\)", "$1"));
        assertTrue(login.getBoolean("isSuc"));
        assertFalse(login.getBoolean("isSwitchAccount"));
        assertTrue(login.getString("username").startsWith("guest_"));
        assertEquals("PluginPlatform.ChannelPriPolicy()", messages.get(messages.size() - 2));
        assertEquals("PluginPlatform.AddRealNameAuth(0|0)", last(messages));

        activity.showAccountCenter();
        assertTrue(last(unity()).contains("\"isSwitchAccount\":true"));
        activity.logout();
        assertEquals("_GameManager(Clone).OnLogout()", last(unity()));
        // Clears the log so the next OnLogout can only come from switchLogin.
        ShadowLog.clear();
        activity.switchLogin();
        assertEquals("_GameManager(Clone).OnLogout()", last(unity()));
        assertTrue(activity.isSupportAccountCenter() && activity.isSupportExit() && activity.isSupportLogout());
        assertFalse(activity.YSDKUpdate());
    }

    @Test
    public void switchBeforeLoginFailsWithATip() {
        activity.showAccountCenter();
        idle();
        // The toast reads "switch account failed, please retry".
        assertEquals("切换帐号失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(unity().stream().noneMatch(m -> m.contains("OnLoginSuc")));
    }

    @Test
    public void realNameGivesRegAndAge() {
        // Each row gives the test age, the expected reg value and the expected age; for example,
        // age -1 gives AddRealNameAuth(3|0) and 17 gives (2|17).
        int[][] cases = {{0, 0, 0}, {-1, 3, 0}, {18, 1, 18}, {17, 2, 17}};
        for (int[] c : cases) {
            U8User.getInstance().setTestAge(c[0]);
            activity.GetRealNameAuth();
            assertEquals("PluginPlatform.AddRealNameAuth(" + c[1] + "|" + c[2] + ")", last(unity()));
        }
        U8User.getInstance().setTestNoneSupported(true);
        activity.GetRealNameAuth();
        // When real-name lookup is unsupported, the test checks the U8SDK onResult log line
        // instead of a Unity message.
        assertEquals("onResult 29 -1", last(logs("U8SDK")));
    }

    @Test
    public void channelResultsSetIdsOnlyWhenUsableAndStartTheCapturer() {
        // Only the first result's ids stick: a radid of "1" and an empty rsid are both turned
        // down, as the asserts below show.
        U8SDK.getInstance().onResult(1000, "{\"radid\":\"r5\",\"rsid\":\"s5\"}");
        U8SDK.getInstance().onResult(1000, "{\"radid\":\"1\",\"rsid\":\"s6\"}");
        U8SDK.getInstance().onResult(1000, "{\"radid\":\"r7\",\"rsid\":\"\"}");
        assertEquals("r5", activity.Q1Radid());
        assertEquals("s5", activity.Q1Rsid());
        // The payload "shot" reaches StartPlatformCapturer unchanged.
        U8SDK.getInstance().onResult(55, "shot");
        assertEquals("PluginPlatform.StartPlatformCapturer(shot)", last(unity()));
    }

    @Test
    public void exitDialogQuitsOnlyOnItsNeutralButton() {
        activity.exit();
        AlertDialog exit = dialog();
        assertTrue(exit.isShowing());
        // Positive only closes the dialog; the activity keeps running.
        click(AlertDialog.BUTTON_POSITIVE);
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.exit();
        // Neutral both finishes the activity and exits with status 0.
        expectExit(() -> click(AlertDialog.BUTTON_NEUTRAL));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void q1LoginSendsTokenAndUidOrCancel() {
        activity.Q1Login(false);
        // A 36-character uuid-like token and a numeric uid, separated by "|".
        assertTrue(last(unity()).matches("PluginPlatform\\.SDKLoginCallback\\([0-9a-f-]{36}\\|\\d+\\)"));
        Q1PlatformSDK.init(null);
        activity.Q1Login(false);
        // After the test SDK is initialised again with null, login reports cancel with uid 0.
        assertEquals("PluginPlatform.SDKLoginCallback(cancel|0)", last(unity()));
    }

    @Test
    public void loginTypeComesFromOpenInfoAndGoesWithEachEvent() {
        // The rows run in order and the login type carries over: "not json" keeps the previous
        // row's "Google", so reordering the rows changes the expected values.
        String[][] cases = {{"{\"usertype\":1}", "Facebook"}, {"", "Guest"}, {"{\"usertype\":2}", "Google"},
                {"not json", "Google"}, {"{\"usertype\":3}", "Guest"}};
        for (String[] c : cases) {
            Q1PlatformSDK.setTestUser(new Q1UserInfo("session", 42, c[0]));
            activity.Q1Login(false);
            assertEquals("PluginPlatform.SDKLoginCallback(session|42)", last(unity()));
            activity.AppendEvent((byte) 2, "stage", new String[]{"a", "b"});
            // Every event carries the login type from the latest login.
            assertEquals("AppendEvent layer:2 key:stage value:[a, b] loginType:" + c[1], last(logs("YZPlugins")));
        }
    }

    @Test
    public void q1PayAnswersUnpaidPaidOrNothing() {
        activity.Q1Pay(0, 1, "o1", 6, "gem", "desc", "ext");
        // Unpaid orders come back as "0_...", paid ones as "-1_..."; both the int-price and the
        // String-price overloads answer.
        assertEquals("PluginPlatform.Q1ZFCallback(0_order o1 unpaid)", last(unity()));
        activity.Q1Pay(0, 1, "o2", 6, "gem", "desc", "ext", "url");
        assertEquals("PluginPlatform.Q1ZFCallback(0_order o2 unpaid)", last(unity()));
        Q1PlatformSDK.setTestPaid(true);
        activity.Q1Pay(0, 1, "o3", "6", "gem", "desc", "ext", "url");
        assertEquals("PluginPlatform.Q1ZFCallback(-1_order o3 paid)", last(unity()));
        int sent = unity().size();
        activity.Q1Pay(0, 1, "o4", "six", "gem", "desc", "ext", "url");
        // A price that is not a number sends nothing, so the message count does not grow.
        assertEquals(sent, unity().size());
    }

    @Test
    public void q1ReportsReachTheSdk() {
        ShadowLog.clear();
        activity.Q1ReportPayment(1, "r", 6, "p", "gem", "ext");
        activity.Q1SDKUpLevelInfo(3, 1, "role", 9, "name");
        activity.Q1UserEventReported(1, 3, "srv", 9, "role", "vip", "ext");
        activity.Q1StartEventReported("id", "desc");
        activity.Q1LogOut();
        // The order and argument layout of each SDK call are fixed by this list.
        assertEquals(List.of("reportPayment 1 r 6 p gem ext", "levelUp 3 1 role 9 name",
                "userEvent 1 3 srv 9 role vip ext", "startEvent id desc", "logout"), logs("Q1SDK"));
    }

    @Test
    public void setRegionRulesAndQ1Ids() {
        ShadowLog.clear();
        activity.Q1Init(true);
        activity.setRegion(9);
        activity.setRegion(4);
        activity.setRegion(0);
        activity.setRegion(7);
        activity.setRegion(5);
        // The exact sequence of SDK calls for these regions is asserted, so any added, dropped or
        // reordered call fails the test.
        assertEquals(List.of("setLogcat true", "setLogcat true", "setDebug true", "setDebug true", "setDebug false",
                "setLogcat true", "setRegion 2", "setRegion 5"), logs("Q1SDK"));
        // Before any channel result, the PID is "0" and radid and rsid are empty.
        assertEquals("0", activity.Q1PID());
        assertEquals("", activity.Q1Radid());
        assertEquals("", activity.Q1Rsid());
        assertEquals(activity.uuid(), Q1PlatformSDK.uuid());
    }

    @Test
    public void identityAndPrivacyPolicy() {
        assertFalse(activity.isIdAuth());
        assertEquals(1, activity.GetIdAuth());
        activity.OpenIdAuth(true);
        assertEquals("idAuth true", last(logs("Q1SDK")));

        activity.ShowPrivateProtocol();
        AlertDialog policy = dialog();
        click(AlertDialog.BUTTON_POSITIVE);
        assertFalse(policy.isShowing());
        activity.ShowPrivateProtocol();
        // Showing the policy again after accepting it creates no new dialog object.
        assertEquals(policy, dialog());

        activity.openPriPolicy();
        // openPriPolicy shows a dialog even after the policy was accepted.
        assertTrue(dialog().isShowing());
    }

    @Test
    public void refusingThePrivacyPolicyQuits() {
        activity.ShowPrivateProtocol();
        expectExit(() -> click(AlertDialog.BUTTON_NEGATIVE));
    }

    @Test
    public void showWebByUrlOpensIt() {
        activity.ShowWebByURL("http://localhost/news");
        idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost/news", view.getDataString());
    }

    @Test
    public void touTiaoReportsOnlyOnATtRadid() {
        activity.setPurchase(6);
        // Before a radid starting with "tt_" arrives, nothing reaches the "TouTiao" log.
        assertTrue(logs("TouTiao").isEmpty());
        U8SDK.getInstance().onResult(1000, "{\"radid\":\"tt_1\",\"rsid\":\"s\"}");
        controller.pause();
        // The check runs on an activity launched after the tt_ radid arrives; the old activity is
        // paused first.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.setPurchase(6);
        activity.setRegister(true);
        assertEquals(List.of("setPurchase 6", "setRegister true"), logs("TouTiao"));
    }

    @Test
    public void batteryLevelIsMinusTwoUntilABroadcast() {
        assertEquals(-2f, activity.getBatteryLevel(), 0f);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100));
        idle();
        // Level 57 over scale 100 gives 0.57.
        assertEquals(0.57f, activity.getBatteryLevel(), 1e-6f);
    }

    @Test
    public void brightnessIs255UntilSet() {
        assertEquals(255, activity.getScreenBrightness());
        activity.setScreenBrightness(100);
        assertEquals(100, activity.getScreenBrightness());
    }

    @Test
    public void deviceQueries() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 10, 10);
        // ShadowStatFs counts 4096-byte blocks, so 1000 total blocks give 4096000 bytes.
        assertEquals(1000L * 4096, activity.GetDiskByte());
        // The host's first /proc/meminfo line, such as "MemTotal: 16384000 kB", keeps only its
        // digits, 16384000, and times 1024 gives bytes.
        String memTotal = Files.readAllLines(new File("/proc/meminfo").toPath()).get(0).replaceAll("\\D", "");
        assertEquals(Long.parseLong(memTotal) * 1024, activity.getTotalMemory());
        // The pattern's empty alternative also accepts "" when no address is found.
        assertTrue(activity.GetIpAddress().matches("|\\d+\\.\\d+\\.\\d+\\.\\d+"));
        assertEquals(android.os.Build.SERIAL, activity.GetSerial());
        assertFalse(activity.getMac().isEmpty());
        assertFalse(activity.hasNotchInScreen(0));
    }

    @Test
    public void memoryWarningTenSecondsAfterResumeAndNotWhilePaused() throws Exception {
        controller.pause();
        // Real sleeps: 10.5 s while paused must bring no warning, then 12 s after resume must
        // bring one, with 0.0 as its argument.
        Thread.sleep(10500);
        assertTrue(logs("Unity").stream().noneMatch(m -> m.contains("ReceivedMemoryWarning")));
        controller.resume();
        Thread.sleep(12000);
        assertEquals("_GameManager(Clone).ReceivedMemoryWarning(0.0)", last(logs("Unity")));
    }

    @Test
    public void copyTextToClipboard() throws Exception {
        activity.copyTextToClipboard("hello");
        // Runs the clip work in case it was posted rather than done at once.
        idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void takePhotoFromCameraAndGallery() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(activity.TakePhoto(true));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        String[] result = photoResult();
        assertEquals("0", result[0]);
        assertEquals("true", result[1]);
        assertTrue(new File(result[2]).length() > 0);

        activity.TakePhoto(false);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        result = photoResult();
        assertEquals("0|false", result[0] + "|" + result[1]);
        // Gallery bytes are copied as they are, so 3 input bytes make a 3-byte file.
        assertEquals(3, new File(result[2]).length());

        activity.TakePhoto(false);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        // A cancel gives -1 and an empty path.
        assertEquals("PluginPlatform.TakePhotoCallBack(-1|false|)", last(unity()));
    }

    @Test
    public void takePhotoWithoutPermissionGivesMinusTwo() {
        activity.TakePhoto(true);
        // Without the CAMERA and storage permissions, -2 comes back for either source.
        assertEquals("PluginPlatform.TakePhotoCallBack(-2|true|)", last(unity()));
        activity.TakePhoto(false);
        assertEquals("PluginPlatform.TakePhotoCallBack(-2|false|)", last(unity()));
    }

    @Test
    public void addImageToGalleryScansAnExistingFileOnly() throws Exception {
        File image = new File(activity.getFilesDir(), "shot.png");
        Files.write(image.toPath(), new byte[]{1});
        // Returns 1 and sends a media-scan broadcast for an existing file, and returns 0 for a
        // missing one.
        assertEquals(1, MainActivity.addImageToGallery(image.getPath()));
        Intent scan = last(shadowOf(app).getBroadcastIntents());
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(image), scan.getData());
        assertEquals(0, MainActivity.addImageToGallery(new File(activity.getFilesDir(), "none.png").getPath()));
    }

    @Test
    public void restartFinishesAndStartsTheGameAgainOncePerRestart() {
        // Clears earlier starts so the next one seen is the relaunch.
        shadowOf(app).clearNextStartedActivities();
        activity.Restart(activity);
        idle();
        assertTrue(activity.isFinishing());
        // By the time the finishing activity is paused and stopped, the game's launch intent has
        // been started in a new task.
        controller.pause().stop();
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        controller.start().stop();
        // Starting and stopping again must not relaunch a second time.
        assertNull(shadowOf(app).getNextStartedActivity());
        controller.destroy();
    }

    @Test
    public void sendExceptionToBuglyRunsItsTestCrash() {
        activity.SendExcptionToBugly("boom");
        // The log line names a RuntimeException rather than the text passed in.
        assertTrue(last(logs("YZTag")).startsWith("SendExcptionToBugly Error java.lang.RuntimeException"));
    }

    /**
     * Made by reflection from the class name in meta-data "YZPlugin1", so it must be public,
     * static and have a no-argument constructor.
     */
    public static class RecordingPlugin implements IYZPlugins {
        /**
         * Static, so the instance the factory makes and the test share one list.
         */
        static final List<String> events = new ArrayList<>();

        @Override
        public void Init(Activity activity) {
            events.add("Init");
        }

        @Override
        public void AppendEvent(byte layer, String key, String[] value, String loginType) {
            events.add(key);
        }
    }

    @Test
    public void configAndPlugins() throws Exception {
        assertEquals("YOUR_BUGLY_APP_ID", activity.getMetaValue("BUGLY_APPID", Utils.META_STRING));
        // A missing key gives "" for either type.
        assertEquals("", activity.getMetaValue("NONE", Utils.META_INT));
        assertEquals("", activity.WXSharedKey());
        assertEquals("", activity.WXSharedSecret());
        activity.nativeLog("hi");
        assertEquals("hi", last(logs("U8_LOG_UNITY")));

        activity.AppendEvent((byte) 1, "default", new String[0]);
        assertTrue(last(logs("YZPlugins")).contains("key:default"));
        // Meta-data added at run time is seen because getMetaValue reads the package manager on
        // every call; PluginInit then picks up RecordingPlugin.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("YZPlugin1", RecordingPlugin.class.getName());
        activity.PluginInit();
        activity.AppendEvent((byte) 1, "named", new String[0]);
        // Init comes before the first event, and the earlier "default" event went only to the
        // default plugin.
        assertEquals(List.of("Init", "named"), RecordingPlugin.events);
    }

    @Test
    public void resultsAndIntentsAreHandedOn() {
        // Request code 7 is neither of PhotoTool's codes, so no TakePhotoCallBack follows, while
        // both SDKs still receive the result.
        shadowOf(activity).callOnActivityResult(7, Activity.RESULT_CANCELED, null);
        assertEquals("onActivityResult 7 0", last(logs("Q1SDK")));
        assertEquals("onActivityResult 7 0", last(logs("U8SDK")));
        assertTrue(unity().stream().noneMatch(m -> m.contains("TakePhotoCallBack")));
        activity.onNewIntent(new Intent("news"));
        assertTrue(last(logs("U8SDK")).startsWith("onNewIntent Intent { act=news"));
        activity.onRequestPermissionsResult(3, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        // The grant result 0 is PERMISSION_GRANTED.
        assertEquals("onRequestPermissionResult 3 1", last(logs("U8SDK")));
    }
}
