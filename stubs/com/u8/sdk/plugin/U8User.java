// Stand-in for the U8 channel SDK's user plugin.
package com.u8.sdk.plugin;

import com.u8.sdk.U8SDK;
import com.u8.sdk.platform.U8Platform;
import com.u8.sdk.verify.URealNameInfo;

import java.util.Arrays;

public class U8User {
    private static final U8User instance = new U8User();
    private int testAge;
    private boolean testNoneSupported;

    public static U8User getInstance() {
        return instance;
    }

    /** For tests only: the age that the real-name query gives (0: not verified). */
    public void setTestAge(int age) {
        testAge = age;
    }

    /** For tests only: a channel that supports none of this stand-in's methods. */
    public void setTestNoneSupported(boolean noneSupported) {
        testNoneSupported = noneSupported;
    }

    public boolean isSupport(String method) {
        return !testNoneSupported && Arrays.asList("logout", "exit", "showAccountCenter", "queryAntiAddiction").contains(method);
    }

    public void logout() {
        U8Platform.getInstance().logout();
    }

    public boolean updatePackage() {
        return false;
    }

    public void queryAntiAddiction() {
        U8SDK.getInstance().getSDKListener().onRealnameResult(new URealNameInfo(testAge));
    }
}
