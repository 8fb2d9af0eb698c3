/*
 * Launcher activity that routes the user to the home module, either through an offer deeplink or
 * through onboarding. When the intent carries a uri_data extra, it shows a loading screen and
 * passes the URI to the offer service. On success it sets a flag that onResume uses to open home
 * and finish. Otherwise it opens an APM span, upgrades legacy onboarding status and switches on
 * the stored status to start onboarding or go home. Onboarding results arrive in onActivityResult,
 * which starts the lock-screen tutorial; its completion records the status, logs events and opens
 * home.
 */
package com.misarel.sdk.pabblapp.integration;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.misarel.homeui.api.HomeUiProperties;
import com.misarel.homeui.api.HomeUiService;
import com.misarel.lockscreen.api.LockScreenService;
import com.misarel.lockscreen.api.LockScreenTutorialCallbacks;
import com.misarel.mx.java.apm.ApmChildSpan;
import com.misarel.mx.java.apm.ApmSpanType;
import com.misarel.offer.api.OfferProvider;
import com.misarel.offer.api.OfferService;
import com.misarel.onboarding.api.OnboardingProperties;
import com.misarel.onboarding.api.OnboardingService;
import com.misarel.onboarding.api.OnboardingStatus;
import com.misarel.sdk.androidlib.rest.SimpleCallback;
import com.misarel.sdk.api.MisarelSdk;
import com.misarel.sdk.api.Sdk;
import com.misarel.sdk.api.SdkProperties;
import com.misarel.sdk.api.events.PostHog.PostHogTags;
import com.misarel.sdk.api.events.airbridge.AirbridgeEventTags;
import com.misarel.sdk.api.util.ApmActivity;
import com.misarel.sdk.api.util.LifecycleServiceCallback;
import com.misarel.user.api.UserId;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends ApmActivity {
    private static final int EXIT_APP_REQUEST_CODE = 1000;
    private static final int ONBOARDING_REQUEST_CODE = 3000;
    @SuppressLint("StaticFieldLeak")
    static Application app;
    @SuppressLint("StaticFieldLeak")
    static MisarelSdkClient misarelSdkClient;

    /**
     * Incremented before use in the span label, so the first span of a new instance is named,
     * e.g., "MainActivity (1)".
     */
    int resumeCount = 0;
    ApmChildSpan currentSpan;

    /**
     * Set when an offer deeplink succeeds; consumed by the next onResume to open home.
     */
    private boolean redirectToHomeModule = false;
    private String uriString;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uriString = getIntent().getStringExtra("uri_data");
        if (uriString != null) {
            Uri uri = Uri.parse(uriString);

            setContentView(R.layout.client_logo_loading_screen);
            LinearProgressIndicator progressBar = findViewById(R.id.progress_bar);
            progressBar.setIndeterminate(true);

            Sdk.service(OfferService.class).initOfferDeeplink(this, uri, new SimpleCallback<OfferProvider>() {
                @Override
                public void onSuccess(OfferProvider data) {
                    super.onSuccess(data);
                    // The flag is set before invoking the provider so that, when this activity
                    // resumes after the offer flow, it forwards to home.
                    redirectToHomeModule = true;
                    data.invoke(MainActivity.this, new LifecycleServiceCallback<OfferProvider>() {
                        @Override
                        public void invoke(OfferProvider data) {
                            super.invoke(data);
                        }
                    });
                }

                @Override
                public void onFailure(Object data) {
                    super.onFailure(data);
                    // On failure the user still reaches home after a long toast, and this activity
                    // closes.
                    Sdk.env().toast(getString(R.string.sdk_error_something_went_wrong_deeplink), Toast.LENGTH_LONG);
                    Sdk.service(HomeUiService.class).startHomeModule(MainActivity.this);
                    finish();
                }
            });
        } else {
            if (currentSpan == null) {
                currentSpan = getTopSpan().addSpan(ApmSpanType.ACTIVITY, getClass().getSimpleName() + " (" + ++resumeCount + ")");
            }


            // Stores the app's primary color as the client theme only when no value exists yet, so
            // an earlier setting is kept.
            if (Sdk.conf().getProperty(SdkProperties.CLIENT_THEME_COLOR_RES) == null) {
                Sdk.conf().setProperty(SdkProperties.CLIENT_THEME_COLOR_RES, getResources().getColor(R.color.primaryColor));
            }


            // Must run before the status is read so that a credentialed legacy user still marked
            // UNREGISTERED takes the completed branch below and goes straight to home.
            LegacyMisarelApp.upgrade();

            OnboardingStatus onboardingStatus = Sdk.conf().getProperty(OnboardingProperties.ONBOARDING_STATUS);
            // UNREGISTERED and MIGRATING both restart full onboarding with a new UserId;
            // BASIC_PROFILE and TUTORIAL_STARTED resume after registration, passing 2 and 5
            // respectively.
            switch (onboardingStatus) {
                case UNREGISTERED:
                    Sdk.service(OnboardingService.class).startOnboarding(this, new UserId(), ONBOARDING_REQUEST_CODE);
                    break;
                case BASIC_PROFILE:
                    Sdk.service(OnboardingService.class).startOnboardingAfterRegistration(this, 2, ONBOARDING_REQUEST_CODE);
                    break;
                case TUTORIAL_STARTED:
                    Sdk.service(OnboardingService.class).startOnboardingAfterRegistration(this, 5, ONBOARDING_REQUEST_CODE);
                    break;
                case MIGRATING:
                    Sdk.service(OnboardingService.class).startOnboarding(this, new UserId(), ONBOARDING_REQUEST_CODE);
                    break;
                case TUTORIAL_COMPLETED:
                case EXTENDED_PROFILE:
                case FINISHED:
                case REGISTERED:
                    // All completed states close the APM spans, open home and finish this activity
                    // without starting onboarding.
                    if (currentSpan != null) currentSpan.close();
                    if (getTopSpan() != null) getTopSpan().forceClose();
                    Sdk.service(HomeUiService.class).startHomeModule(MainActivity.this);
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        // Cleared before launching home so that a further resume of this instance does not start
        // home again.
        if (redirectToHomeModule) {
            redirectToHomeModule = false;
            Sdk.service(HomeUiService.class).startHomeModule(MainActivity.this);
            finish();
        }
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case EXIT_APP_REQUEST_CODE:
                // Only a canceled exit result closes this activity; other results leave it open.
                if (resultCode == RESULT_CANCELED) {
                    finish();
                }
                break;
            case ONBOARDING_REQUEST_CODE:
                // A successful onboarding starts the lock-screen tutorial, a canceled one closes
                // the activity, and other result codes are ignored.
                if (resultCode == RESULT_OK) {
                    onOnboardingCompleted();
                }
                if (resultCode == RESULT_CANCELED) {
                    finish();
                }
                break;
        }
    }

    private void onOnboardingCompleted() {
        MisarelSdk
                .get(LockScreenService.class)
                .launchTutorial(new LockScreenTutorialCallbacks() {
                    @Override
                    public void onLockScreenTutorialCompleted() {
                        MainActivity.this.onLockScreenTutorialCompleted();
                    }

                    @Override
                    public void onLockScreenTutorialAborted(AbortReason reason) {
                        // An aborted tutorial only prints a message; the activity stays open and
                        // the onboarding status is not changed.
                        System.out.println("LS PERMISSION CANCELED");
                    }
                });
    }

    private void onLockScreenTutorialCompleted() {
        // With the LS tutorial overlay property set, only the home tutorial overlay is turned off,
        // and the activity finishes without opening home or changing the onboarding status.
        if (Sdk.conf().getProperty(HomeUiProperties.LS_TUTORIAL_OVERLAY)) {
            Sdk.conf().setProperty(HomeUiProperties.HOME_TUTORIAL_OVERLAY, Boolean.FALSE);
            finish();
        } else {
            // Recording TUTORIAL_COMPLETED makes the next launch take the completed branch in
            // onCreate and go straight to home.
            Sdk.conf().setProperty(OnboardingProperties.ONBOARDING_STATUS, OnboardingStatus.TUTORIAL_COMPLETED);
            Map<String, Object> lockscreenParams = new HashMap<String, Object>() {
                {
                    put("LOCKSCREEN_ACTIVATED", "TRUE");
                }
            };
            // Two analytics events are logged: a lockscreen activation with LOCKSCREEN_ACTIVATED
            // set to "TRUE", and a lockscreen permission event with acquisition_flow set to
            // lockscreen_preference_given.
            Sdk.events().logEvent(AirbridgeEventTags.LOCKSCREEN_ACTIVATION, null, lockscreenParams);
            Map<String, Object> permissionParams = new HashMap<>();
            permissionParams.put("acquisition_flow", "lockscreen_preference_given");
            Sdk.events().logEvent(PostHogTags.LOCKSCREEN_PERMISSION, permissionParams);
            Sdk.service(HomeUiService.class).startHomeModule(MainActivity.this);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Closes the span opened in onCreate when this activity is paused.
        if (currentSpan != null) currentSpan.close();
        super.onPause();
    }
}
