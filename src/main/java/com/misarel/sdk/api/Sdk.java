/*
 * Static shortcuts to the attached MisarelSdk: service(), env() and events() all return the same
 * instance, and every method needs attach to have run.
 */
package com.misarel.sdk.api;

import com.misarel.sdk.javalib.configuration.SdkConfiguration;

/**
 * Static access to the attached SDK.
 */
public final class Sdk {
    public static SdkConfiguration conf() {
        return MisarelSdk.conf();
    }

    public static <T> T service(Class<T> type) {
        return MisarelSdk.get(type);
    }

    public static MisarelSdk service() {
        return MisarelSdk.get();
    }

    public static MisarelSdk env() {
        return MisarelSdk.get();
    }

    public static MisarelSdk events() {
        return MisarelSdk.get();
    }
}
