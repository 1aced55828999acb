package com.DRALATIA.Activity;

import android.app.Activity;

/** The event plugin that MainActivity hands its game events to. */
public interface IYZPlugins {
    void Init(Activity activity);

    void AppendEvent(byte layer, String key, String[] value, String loginType);
}
