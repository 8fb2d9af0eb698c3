/*
 * Application entry point that first keeps a static reference to itself. Then, unless
 * MisarelSdk.doExtraProcess returns true, it creates the SDK client, logs an application-start
 * event and only afterwards calls super.onCreate.
 */
package com.misarel.sdk.pabblapp.integration;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import androidx.multidex.MultiDexApplication;

import com.misarel.sdk.api.MisarelSdk;
import com.misarel.sdk.api.events.SdkDebugEvents;

public final class MisarelApp extends MultiDexApplication {
    @SuppressLint("StaticFieldLeak")
    static Application app;
    @SuppressLint("StaticFieldLeak")
    static MisarelSdkClient misarelSdkClient;
    private Activity activity;

    @Override
    public void onCreate() {
        app = this;

        // When this returns true, onCreate exits here, so neither the client is created nor
        // super.onCreate is called.
        if (MisarelSdk.doExtraProcess(this)) {
            return;
        }

        misarelSdkClient = new MisarelSdkClient(this);

        SdkDebugEvents.APPLICATION_START.log("ScreenBuddy App Started");

        super.onCreate();
    }
}
