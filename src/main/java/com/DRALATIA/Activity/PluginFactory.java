package com.DRALATIA.Activity;

import android.util.Log;

public class PluginFactory {
    private static PluginFactory instance;

    public static PluginFactory getInstance() {
        if (instance == null) {
            instance = new PluginFactory();
        }
        return instance;
    }

    /**
     * Makes the IYZPlugins class that the manifest's meta-data "YZPlugin" + type names, or gives
     * null when none is named or it cannot be made.
     */
    public IYZPlugins initPlugin(int type) {
        String name = Utils.getMetaValue(MainActivity.maininst, "YZPlugin" + type, Utils.META_STRING);
        if (name.isEmpty()) {
            return null;
        }
        try {
            return (IYZPlugins) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Log.e("YZTag", "initPlugin " + name + " failed: " + e);
            return null;
        }
    }
}
