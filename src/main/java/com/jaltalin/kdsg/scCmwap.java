/*
 * Reports a fixed platform type, 1, to the game for this Android build.
 */
package com.jaltalin.kdsg;

public class scCmwap {
    // 平台类型: this Android build
    private static final int APP_PLATFORM_TYPE = 1;

    public static int getAppPlatformType() {
        return APP_PLATFORM_TYPE;
    }
}
