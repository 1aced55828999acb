/*
 * Puts the given text on the system clipboard as a plain-text clip, doing the work on the
 * activity's UI thread.
 */
package com.DRALATIA.Activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardTools {
    public void copyTextToClipboard(final Activity activity, final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The "text" label is only the clip's description; readers take item 0's text.
                clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            }
        });
    }
}
