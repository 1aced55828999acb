/*
 * Keeps the activity from Init and turns each AppendEvent into one debug line under the tag
 * "YZPlugins", which the tests read back.
 */
package com.DRALATIA.Activity;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

/** The default event plugin: it writes each event to the log. */
public class SimplePluginsUser implements IYZPlugins {
    private Activity m_activity = null;

    @Override
    public void Init(Activity activity) {
        m_activity = activity;
    }

    @Override
    public void AppendEvent(byte layer, String key, String[] value, String loginType) {
        // Arrays.toString prints {"a","b"} as "[a, b]", the form the tests compare against.
        Log.d("YZPlugins", "AppendEvent layer:" + layer + " key:" + key + " value:" + Arrays.toString(value) + " loginType:" + loginType);
    }
}
