package com.misarel.sdk.stubs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.misarel.sdk.androidlib.env.AppInfo;
import com.misarel.sdk.api.SdkRegistration;
import com.misarel.sdk.javalib.callbacks.ServiceCallback;
import com.misarel.sdk.javalib.callbacks.ServiceFailure;

import java.util.UUID;

/**
 * Stand-in for the SDK's registration server: it answers later through the main thread's queue,
 * as a network call would, with a registration of this app under a new global user key, and
 * refuses an empty key.
 */
public final class RegistrationServer {
    public static void register(Context context, String partnerKey, String sdkKey, ServiceCallback<SdkRegistration> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (partnerKey == null || partnerKey.isEmpty() || sdkKey == null || sdkKey.isEmpty()) {
                callback.onFailure(new ServiceFailure("empty partner or SDK key"));
                return;
            }
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                callback.onSuccess(new SdkRegistration(new AppInfo(info.packageName, info.versionCode,
                        UUID.randomUUID().toString(), info.versionName)));
            } catch (PackageManager.NameNotFoundException e) {
                callback.onFailure(new ServiceFailure(e.toString()));
            }
        });
    }
}
