/*
 * Process-wide SDK singleton: attach must run first, since every static accessor reads the
 * instance it sets. attach opens the private preferences file and builds the SDK's own
 * SdkConfiguration on it; initialize then copies a caller-built configuration into that store and
 * creates one module service per API interface for get(Class). registerSdk and getRegisteredApp
 * share one layout: a "registration.<partnerKey>" string per partner plus "registered_partner"
 * naming the current one.
 */
package com.misarel.sdk.api;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.misarel.content.api.ContentConfiguration;
import com.misarel.homeui.api.HomeUiConfiguration;
import com.misarel.homeui.api.HomeUiService;
import com.misarel.lockscreen.api.LockScreenConfiguration;
import com.misarel.lockscreen.api.LockScreenService;
import com.misarel.offer.api.OfferService;
import com.misarel.onboarding.api.OnboardingConfiguration;
import com.misarel.onboarding.api.OnboardingService;
import com.misarel.sdk.androidlib.env.AppInfo;
import com.misarel.sdk.core.monitors.CustomerIoService;
import com.misarel.sdk.javalib.callbacks.ServiceCallback;
import com.misarel.sdk.javalib.callbacks.ServiceFailure;
import com.misarel.sdk.javalib.configuration.SdkConfiguration;
import com.misarel.sdk.stubs.HomeUiModule;
import com.misarel.sdk.stubs.LockScreenModule;
import com.misarel.sdk.stubs.OfferModule;
import com.misarel.sdk.stubs.OnboardingModule;
import com.misarel.sdk.stubs.RegistrationServer;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK: its property store, module services, registrations, events and environment, kept in
 * the SharedPreferences file "misarel_sdk" as the README says.
 */
public class MisarelSdk {
    private static final String TAG = "MisarelSdk";
    private static final String REGISTRATION = "registration.";
    private static final String REGISTERED_PARTNER = "registered_partner";
    /**
     * Replaced on each attach and null before it, so get(Class) and conf() throw
     * NullPointerException if called earlier.
     */
    private static MisarelSdk instance;

    private final Application application;
    private final SharedPreferences prefs;
    private final SdkConfiguration configuration;
    private final Map<Class<?>, Object> services = new HashMap<>();
    private Bundle deepLinkData;

    private MisarelSdk(Application application) {
        this.application = application;
        prefs = application.getSharedPreferences("misarel_sdk", Context.MODE_PRIVATE);
        configuration = new SdkConfiguration(prefs);
    }

    public static MisarelSdk attach(Application application) {
        return instance = new MisarelSdk(application);
    }

    public static MisarelSdk get() {
        return instance;
    }

    /**
     * Gives null for a type that initialize did not register.
     */
    public static <T> T get(Class<T> type) {
        return type.cast(instance.services.get(type));
    }

    public static SdkConfiguration conf() {
        return instance.configuration;
    }

    /**
     * True when this runs in a process other than the app's main one.
     */
    public static boolean doExtraProcess(Context context) {
        // Android names the default process after the package, so only a separately named process
        // gives true.
        return !context.getPackageName().equals(Application.getProcessName());
    }

    public SdkConfiguration newConfiguration(LockScreenConfiguration lockScreen, ContentConfiguration content,
                                             OnboardingConfiguration onboarding, HomeUiConfiguration homeUi) {
        // Passes null preferences, so values set on the result stay in memory until initialize
        // copies them; each module configuration is found later by its class, and one passed as
        // null is never found.
        return new SdkConfiguration(null, lockScreen, content, onboarding, homeUi);
    }

    public void initialize(SdkConfiguration sdkConfiguration) {
        // Copied first, so the SDK's store persists storable values and notifies its observers
        // before any module service exists.
        sdkConfiguration.applyTo(configuration);
        // getModule returns null when no configuration of that class was given, and the module
        // then receives null.
        services.put(LockScreenService.class, new LockScreenModule(sdkConfiguration.getModule(LockScreenConfiguration.class)));
        services.put(OnboardingService.class, new OnboardingModule(sdkConfiguration.getModule(OnboardingConfiguration.class)));
        services.put(HomeUiService.class, new HomeUiModule(sdkConfiguration.getModule(HomeUiConfiguration.class)));
        services.put(OfferService.class, new OfferModule());
        CustomerIoService.start(application);
    }

    public boolean isRegistered(String partnerKey) {
        return prefs.contains(REGISTRATION + partnerKey);
    }

    /**
     * Asks the registration server; on success the registration is stored and becomes the
     * current one, and a current registration of another partner becomes PREVIOUS_APP.
     */
    public void registerSdk(String partnerKey, String sdkKey, ServiceCallback<SdkRegistration> callback) {
        RegistrationServer.register(application, partnerKey, sdkKey, new ServiceCallback<SdkRegistration>() {
            @Override
            public void onSuccess(SdkRegistration registration) {
                // Read before the edit below overwrites the current registration and partner;
                // after it, the old app could no longer be compared or saved.
                AppInfo previous = getRegisteredApp();
                // True only when a registration exists and the current partner differs;
                // registering the same partner again leaves PREVIOUS_APP alone.
                boolean otherPartner = previous != null && !partnerKey.equals(prefs.getString(REGISTERED_PARTNER, null));
                AppInfo app = registration.getAppInfo();
                // Stored as applicationId|build|globalUserKey, plus |version when present:
                // AppInfo("com.example", 12, "u1", "2.0") gives "com.example|12|u1|2.0", and a
                // null version gives "com.example|12|u1".
                prefs.edit()
                        .putString(REGISTRATION + partnerKey, app.getApplicationId() + "|" + app.getBuild() + "|"
                                + app.getGlobalUserKey() + (app.getVersion() == null ? "" : "|" + app.getVersion()))
                        .putString(REGISTERED_PARTNER, partnerKey)
                        .apply();
                // PREVIOUS_APP holds an AppInfo, a type Property does not store, so it stays in
                // memory only and is gone after a restart.
                if (otherPartner) configuration.setProperty(SdkProperties.PREVIOUS_APP, previous);
                callback.onSuccess(registration);
            }

            @Override
            public void onFailure(ServiceFailure error) {
                callback.onFailure(error);
            }
        });
    }

    public AppInfo getRegisteredApp() {
        // Finds the registration of the partner named by registered_partner; gives null when none
        // is stored.
        String stored = prefs.getString(REGISTRATION + prefs.getString(REGISTERED_PARTNER, ""), null);
        if (stored == null) return null;
        String[] fields = stored.split("\\|");
        // split takes a regex, hence the escaped "|"; a fourth field becomes the version, else
        // null, so "com.example|12|u1" gives build 12 and no version.
        return new AppInfo(fields[0], Integer.parseInt(fields[1]), fields[2], fields.length > 3 ? fields[3] : null);
    }

    public AppInfo getPreviousApp() {
        return configuration.getProperty(SdkProperties.PREVIOUS_APP);
    }

    public boolean hasUserCredentials() {
        return prefs.contains("user_credentials");
    }

    public void setDeepLinkData(Bundle data) {
        deepLinkData = data;
    }

    public Bundle getDeepLinkData() {
        return deepLinkData;
    }

    public Context getContext() {
        return application;
    }

    public void toast(CharSequence text, int duration) {
        Toast.makeText(application, text, duration).show();
    }

    public void logEvent(String tag, Map<String, Object> params) {
        // Passes a null value, which the three-argument form leaves out of the log line.
        logEvent(tag, null, params);
    }

    /**
     * The app has no analytics provider: each event goes to the Android log.
     */
    public void logEvent(String tag, Object value, Map<String, Object> params) {
        // Null parts are dropped: logEvent("X", 5, null) logs "event X 5".
        Log.i(TAG, "event " + tag + (value == null ? "" : " " + value) + (params == null ? "" : " " + params));
    }
}
