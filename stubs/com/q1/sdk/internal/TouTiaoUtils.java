// Stand-in for the Q1 publisher SDK's TouTiao ad reporting: it logs what it is given.
package com.q1.sdk.internal;

import android.util.Log;

public class TouTiaoUtils {
    private static final TouTiaoUtils INSTANCE = new TouTiaoUtils();

    public static TouTiaoUtils instance() {
        return INSTANCE;
    }

    public void setPurchase(int amount) {
        Log.d("TouTiao", "setPurchase " + amount);
    }

    public void setRegister(boolean paid) {
        Log.d("TouTiao", "setRegister " + paid);
    }
}
