/*
 * Result of a successful registerSdk, carrying the registered app's AppInfo.
 */
package com.misarel.sdk.api;

import com.misarel.sdk.androidlib.env.AppInfo;

public class SdkRegistration {
    private final AppInfo appInfo;

    public SdkRegistration(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
