package com.DRALATIA.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Utils {
    /** meta-data stored as a string, as android:value="text" gives */
    public static final int META_STRING = 0;
    /** meta-data stored as an integer, as android:value="123" gives */
    public static final int META_INT = 1;

    /**
     * 加载meta-data中对应key的值
     *
     * @param type META_STRING or META_INT
     * @return the value as a String, "" when the key is absent
     */
    public static String getMetaValue(Context context, String metaKey, int type) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            if (meta == null || !meta.containsKey(metaKey)) {
                return "";
            }
            return type == META_INT ? String.valueOf(meta.getInt(metaKey)) : meta.getString(metaKey, "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static IntentFilter getFilter() {
        return new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    }
}
