/*
 * Drives MainActivity from a script. main stores the script path in a system property and runs the
 * single JUnit test under Robolectric, which launches the activity and reads the script line by
 * line. Each line becomes a lifecycle step, a device event or a reflective call of an activity
 * method. After each line the test runs posted main-thread work and prints what changed on the
 * simulated device. A failing step is printed and the run goes on; only a test-level failure makes
 * the exit status 1.
 */
package com.DRALATIA.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import com.YZService.cm.YZService;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The start: plays the host's part for MainActivity under Robolectric, Android's and the Unity
 * game's. It launches MainActivity, then runs the calls file named by its argument, a line each
 * (see README.md). Not a test: surefire does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class Console {
    public static void main(String[] args) {
        // JUnitCore.runClasses passes no arguments to the test, so run reads the path back from
        // this property.
        System.setProperty("console.calls", args[0]);
        Result result = JUnitCore.runClasses(Console.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private Application app;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private int broadcastsShown = 0;
    private Toast toastShown = null;
    private AlertDialog dialogShown = null;
    private String clipShown = "";

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        app = RuntimeEnvironment.getApplication();
        // Makes a bind to YZService receive this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, YZService.class),
                new YZService().onBind(null));
        File disk = new File("/");
        // Mirrors the host disk in 4096-byte blocks; for example, 68719476736 total bytes give
        // 16777216 blocks, and the int cast holds for disks below about 8 TiB.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), (int) (disk.getTotalSpace() / 4096),
                (int) (disk.getFreeSpace() / 4096), (int) (disk.getUsableSpace() / 4096));
        launch(null);
        show();
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("console.calls")));
        for (String line : lines) {
            // A blank line splits to one empty word and is skipped like a "#" comment line.
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                step(words);
            } catch (Exception e) {
                System.out.println(words[0] + " failed: " + e);
            }
            // Runs what the step posted to the main thread before the activity's state is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (activity.isFinishing() && !activity.isDestroyed()) {
                // An activity that called finish, for example through Restart or exit, is driven
                // on to destroyed, as Android would do.
                controller.pause().stop().destroy();
            }
            show();
        }
    }

    private void launch(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
    }

    private void step(String[] words) throws Exception {
        // The first word is the command; any other word falls through to a call of MainActivity's
        // method of that name.
        switch (words[0]) {
            case "pause": controller.pause(); break;
            case "resume": controller.resume(); break;
            case "stop": controller.stop(); break;
            case "destroy": controller.destroy(); break;
            case "grant": shadowOf(app).grantPermissions(words[1]); break;
            case "battery":
                app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                        .putExtra(BatteryManager.EXTRA_LEVEL, Integer.parseInt(words[1]))
                        .putExtra(BatteryManager.EXTRA_SCALE, Integer.parseInt(words[2])));
                break;
            case "click":
                // Any word other than "positive" or "negative" clicks the neutral button.
                int button = words[1].equals("positive") ? AlertDialog.BUTTON_POSITIVE
                        : words[1].equals("negative") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL;
                ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
                break;
            case "result": answer(words); break;
            // Seconds may be fractional: "sleep 1.5" waits 1500 ms of real time.
            case "sleep": Thread.sleep((long) (Double.parseDouble(words[1]) * 1000)); break;
            default: call(words);
        }
    }

    /** The camera gives a bitmap as its "data" extra, the gallery a content uri of the image. */
    private void answer(String[] words) throws Exception {
        // Takes the oldest pending start-for-result; when there is none, asked is null and the
        // step fails, which run prints.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        Intent data = null;
        // With no file word (words.length of 2), the result carries no data, as a cancel does.
        if (words.length > 2 && MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.intent.getAction())) {
            data = new Intent().putExtra("data", BitmapFactory.decodeFile(words[2]));
        } else if (words.length > 2) {
            Uri uri = Uri.parse("content://media/external/images/media/1");
            shadowOf(app.getContentResolver()).registerInputStream(uri, new FileInputStream(words[2]));
            data = new Intent().setData(uri);
        }
        shadowOf(activity).receiveResult(asked.intent,
                words[1].equals("OK") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
    }

    /** Calls MainActivity's public method of that name and count of arguments, as Unity does. */
    private void call(String[] words) throws Exception {
        // getMethods also lists public methods inherited from Activity, so those can be called
        // too. Its order is unspecified, so among overloads with equal parameter counts the first
        // that converts wins; for example, "six" as a price skips an int overload and reaches a
        // String one.
        for (Method method : MainActivity.class.getMethods()) {
            if (!method.getName().equals(words[0]) || method.getParameterCount() != words.length - 1) {
                continue;
            }
            Object[] args = new Object[words.length - 1];
            try {
                for (int i = 0; i < args.length; i++) {
                    args[i] = convert(method.getParameterTypes()[i], words[i + 1]);
                }
            } catch (NumberFormatException e) {
                // A word that does not parse for this overload moves on to the next one.
                continue;
            }
            // Prints the return value, or "null" for a void method.
            System.out.println(words[0] + " -> " + method.invoke(activity, args));
            return;
        }
        // Also reached when every overload with a matching name and count failed to parse.
        System.out.println(words[0] + ": no public method takes " + (words.length - 1) + " arguments");
    }

    private Object convert(Class<?> type, String word) {
        if (type == int.class) return Integer.parseInt(word);
        if (type == long.class) return Long.parseLong(word);
        if (type == byte.class) return Byte.parseByte(word);
        if (type == float.class) return Float.parseFloat(word);
        if (type == boolean.class) return Boolean.parseBoolean(word);
        // "a,b" becomes {"a","b"}.
        if (type == String[].class) return word.split(",");
        // An Activity parameter ignores the word and gets the current activity.
        if (type == Activity.class) return activity;
        // Any other type gets the word as a String, with "-" standing for an empty string, since a
        // script word cannot be empty.
        return word.equals("-") ? "" : word;
    }

    /** Prints what the device shows that is new: activities started, broadcasts, toast, dialog, clipboard. */
    private void show() {
        // Drains every started activity; a start of MainActivity itself, as after a restart, is
        // launched with its intent and becomes the activity later steps drive.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("activity started: " + started);
            if (started.getComponent() != null && started.getComponent().getClassName().equals(MainActivity.class.getName())) {
                launch(started);
            }
        }
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // broadcastsShown counts what was printed already, so each broadcast prints once.
        for (; broadcastsShown < broadcasts.size(); broadcastsShown++) {
            System.out.println("broadcast sent: " + broadcasts.get(broadcastsShown));
        }
        // Compared by identity, so a new toast with the same text still prints.
        if (ShadowToast.getLatestToast() != toastShown) {
            toastShown = ShadowToast.getLatestToast();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog prints once, and only while it is showing.
        if (dialog != null && dialog != dialogShown && dialog.isShowing()) {
            dialogShown = dialog;
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
        }
        ClipData clip = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // No clip counts as "", so nothing prints until text is first copied.
        String text = clip == null ? "" : String.valueOf(clip.getItemAt(0).getText());
        if (!text.equals(clipShown)) {
            clipShown = text;
            System.out.println("clipboard: " + text);
        }
    }
}
