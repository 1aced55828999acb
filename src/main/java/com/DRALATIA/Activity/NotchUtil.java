package com.DRALATIA.Activity;

import android.app.Activity;
import android.view.WindowInsets;

public class NotchUtil {
    /** true when the activity's window has a display cutout */
    public static boolean isNotchScreen(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
