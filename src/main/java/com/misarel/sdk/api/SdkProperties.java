/*
 * Keys of the SDK property store. Integer, String and Boolean keys persist across restarts once
 * set on the SDK's store; PREVIOUS_APP holds an AppInfo and lives only in memory.
 */
package com.misarel.sdk.api;

import com.misarel.sdk.androidlib.env.AppInfo;
import com.misarel.sdk.javalib.configuration.Property;

public final class SdkProperties {
    public static final Property<Integer> CLIENT_THEME_COLOR_RES = new Property<>("CLIENT_THEME_COLOR_RES", Integer.class, null);
    public static final Property<String> DISTINCT_ID = new Property<>("DISTINCT_ID", String.class, null);
    public static final Property<Boolean> ENABLE_GA_LOGGING = new Property<>("ENABLE_GA_LOGGING", Boolean.class, false);
    public static final Property<Boolean> IGNORE_MODULE_INIT_FAILURES = new Property<>("IGNORE_MODULE_INIT_FAILURES", Boolean.class, false);
    public static final Property<Boolean> ENABLE_FIREBASE_REMOTE_CONFIG = new Property<>("ENABLE_FIREBASE_REMOTE_CONFIG", Boolean.class, false);
    /**
     * Set by MisarelSdk.registerSdk when a different partner registers over an existing
     * registration.
     */
    public static final Property<AppInfo> PREVIOUS_APP = new Property<>("PREVIOUS_APP", AppInfo.class, null);
}
