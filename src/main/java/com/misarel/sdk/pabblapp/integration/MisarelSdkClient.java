/*
 * Sets up and starts the SDK as soon as it is constructed with the Application. The constructor
 * attaches the SDK, sets a global property, and builds lock screen, content, onboarding and home
 * UI configurations. It merges them into one SDK configuration with extra properties and
 * initializes the SDK with it. Only after that does it check registration and register under the
 * SCREENBUDDY keys. If the device was registered under the MISAREL partner key, onboarding is
 * marked as migrating and an upgrade service is started. `getSdk` returns the attached instance.
 */
package com.misarel.sdk.pabblapp.integration;

import android.app.Application;
import android.content.Intent;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.misarel.content.api.ContentConfiguration;
import com.misarel.homeui.api.HomeUiConfiguration;
import com.misarel.lockscreen.api.ContentType;
import com.misarel.lockscreen.api.LockScreenConfiguration;
import com.misarel.lockscreen.api.LockScreenDebugProperties;
import com.misarel.lockscreen.api.TutorialConfig;
import com.misarel.mx.android.ContextOps;
import com.misarel.mx.android.DimensValue;
import com.misarel.mx.java.LogChannelMask;
import com.misarel.onboarding.api.OnboardingConfiguration;
import com.misarel.onboarding.api.OnboardingProperties;
import com.misarel.onboarding.api.OnboardingStatus;
import com.misarel.sdk.androidlib.unsorted.SdkLogChannel;
import com.misarel.sdk.api.MisarelSdk;
import com.misarel.sdk.api.Sdk;
import com.misarel.sdk.api.SdkDebugProperties;
import com.misarel.sdk.api.SdkProperties;
import com.misarel.sdk.api.SdkRegistration;
import com.misarel.sdk.javalib.callbacks.ServiceCallback;
import com.misarel.sdk.javalib.callbacks.ServiceFailure;
import com.misarel.sdk.javalib.configuration.SdkConfiguration;

public class MisarelSdkClient {
    /**
     * Assigned once in the constructor from `MisarelSdk.attach` and handed out by `getSdk`; every
     * later call in the constructor goes through it or the static `conf`/`env` accessors.
     */
    protected MisarelSdk sdk;

    /**
     * Only the partner key of this pair is read below: an existing registration under it sends
     * onboarding into migration instead of a fresh unregistered start.
     */
    public static final String MISAREL_PARTNER_KEY = "YOUR_MISAREL_PARTNER_KEY";
    public static final String MISAREL_SDK_KEY = "YOUR_MISAREL_SDK_KEY";

    /**
     * The pair passed to `registerSdk`; being registered under this partner key is what lets the
     * constructor skip registration entirely.
     */
    public static final String SCREENBUDDY_PARTNER_KEY = "YOUR_SCREENBUDDY_PARTNER_KEY";
    public static final String SCREENBUDDY_SDK_KEY = "YOUR_SCREENBUDDY_SDK_KEY";

    /**
     * All work runs synchronously during construction, except the registration result, which
     * arrives through the callback at the end.
     */
    public MisarelSdkClient(Application application) {
        sdk = MisarelSdk.attach(application);

        // Set on the global configuration returned by `conf()` before the combined configuration
        // is built, rather than through the chain further down.
        SdkConfiguration cfg = MisarelSdk.conf();
        cfg.setProperty(SdkProperties.ENABLE_GA_LOGGING, true);

        // Lock screen configuration
        LockScreenConfiguration lockScreenConfiguration = LockScreenConfiguration.createNew()
                .setMainActivity(MainActivity.class)
                .setAlertDialogBuilderInstantiationFunc(
                        (activityContext) -> new MaterialAlertDialogBuilder(
                                activityContext,
                                R.style.MaterialAlertDialog_Rounded
                        )
                )
                .setUnlockSliderIcon(R.drawable.lock_screen_interaction_widget_ring)
                .setUnlockSliderIconSize(DimensValue.dp(56f))

                .setContentInteractionConfig(config -> {
                    // Content is confirmed by tapping a button by default; the next line lets
                    // banner ads be confirmed by tapping the content itself, so only that type
                    // differs.
                    config.setStandardInputMode(LockScreenConfiguration.InteractionMode.BUTTON_TAP);
                    config.addContentTypeInputModeOverride(ContentType.BANNER_AD, LockScreenConfiguration.InteractionMode.CONTENT_TAP);
                })
                .setContentScrollMode(LockScreenConfiguration.ScrollMode.EDGE_SWIPE)
                .showContentLikeButton(false)
                .showContentFeedbackButton(false)
                .setFeedbackButtonPositioning(LockScreenConfiguration.FeedbackButtonPositioning.TOP_RIGHT)
                .enableBackgroundNotification(true)

                .setFirstUnlockTutorialConfig(config -> {
                    // Pages are added in call order, so page 1 then page 2 form the first-unlock
                    // tutorial; the post-unlock tutorial below has a single page.
                    config.addPage(TutorialConfig.CustomPageSpecs.class, (spec) -> spec.setLayoutResId(R.layout.misarel_sample_lock_screen_unlock_tutorial_page_1));
                    config.addPage(TutorialConfig.CustomPageSpecs.class, (spec) -> spec.setLayoutResId(R.layout.misarel_sample_lock_screen_unlock_tutorial_page_2));
                })
                .setPostUnlockTutorialConfig(config -> {
                    config.addPage(TutorialConfig.CustomPageSpecs.class, (spec) -> spec.setLayoutResId(R.layout.misarel_sample_lock_screen_post_unlock_tutorial_page));
                })
                .setTutorialAutoLaunchEnabled(false)

                .setPassCodeFeatureEnabled(true)
                .delayPassCodePromptAfterContentInteractionConfirmation(true)
                ;

        // Content configuration
        ContentConfiguration contentConfiguration = ContentConfiguration.createNew();

        // Read once from resources; the terms link is shared by the onboarding and home UI
        // configurations so both screens point to the same terms.
        String termsLink = application.getString(R.string.client_terms_and_agreement_link);
        String faqsLink = application.getString(R.string.client_faq_link);
        String shareMessage = application.getString(R.string.client_share_message);

        // Onboarding configuration
        OnboardingConfiguration onboardingConfiguration = OnboardingConfiguration.createNew()

                .setWelcomeMessage("Misarel")
                .disableSmsRegistration()
                .setTermsAndAgreementLink(termsLink)
                .setSdkRegistrationFailedMessage(R.string.client_sdk_registration_failed_message)

                .setBackgroundColor(0xFF0000FF)
                .enableWhatsApp(true)
                .setAppUsageBelowAge16(false)

                .setDialogAdConsent(R.layout.dialog_ad_consent_permission)
                .addTutorialLayout(R.layout.example_intro_slider_1)
                .addTutorialLayout(R.layout.example_intro_slider_2)
                .addTutorialLayout(R.layout.example_intro_slider_3)
                .enableReferralFeature(true)
                .enableMultiPrefix(true)
                .addAppsFlyerTracking(true, "YOUR_APPSFLYER_DEV_KEY");


        // Home UI configuration
        HomeUiConfiguration homeUiConfiguration = HomeUiConfiguration.createNew()

                .setTermsAndAgreementLink(termsLink)
                .setFaqUrl(faqsLink)

                .setReferralMessage(shareMessage)

                .setOfferwall(HomeUiConfiguration.OfferwallState.OFFERWALL_ENABLED)
                .enableReferralFeature(true)
                .enableUserChallenges(true)
                .enableHomeLockScreenButtonFeature(true)
                ;

        // builds the SDK configuration for initialization
        final SdkConfiguration misarelAppBillingSdkConfig = sdk.newConfiguration(lockScreenConfiguration, contentConfiguration, onboardingConfiguration, homeUiConfiguration)
                .setProperty(SdkDebugProperties.FAST_SERVER_LOGGING, false)
                .setProperty(SdkProperties.IGNORE_MODULE_INIT_FAILURES, !ContextOps.isDebuggable(application))
                .setProperty(SdkProperties.ENABLE_FIREBASE_REMOTE_CONFIG, true)

                .setProperty(LockScreenDebugProperties.ENABLE_CONTENT_ISSUE_REPORTING_UI, ContextOps.isDebuggable(application))
                .setProperty(SdkDebugProperties.LOG_CHANNEL_MASK,
                        LogChannelMask.ALL.without(
                                SdkLogChannel.BACKGROUND_PROCESSES,
                                SdkLogChannel.SERVER_COMMS,
                                SdkLogChannel.SESSION_LOGGING
                        )
                );

        // The combined configuration ignores module init failures only in non-debuggable builds,
        // and shows the content issue reporting UI only in debuggable ones. It mutes the
        // background process, server comms and session logging channels. Every property must be
        // set before this call, because the registration checks that follow rely on the
        // initialized SDK.
        sdk.initialize(misarelAppBillingSdkConfig);

        // When already registered under the SCREENBUDDY partner key, nothing more happens and the
        // constructor returns.
        if (!sdk.isRegistered(MisarelSdkClient.SCREENBUDDY_PARTNER_KEY)) {
            // The onboarding status must be set before registering. MIGRATING applies to devices
            // already registered under the MISAREL partner key; every other device gets
            // UNREGISTERED.
            if (sdk.isRegistered(MisarelSdkClient.MISAREL_PARTNER_KEY)) {
                MisarelSdk.conf().setProperty(OnboardingProperties.ONBOARDING_STATUS, OnboardingStatus.MIGRATING);
                // The service is started from the SDK environment's context, not from the
                // Application passed in.
                Intent intent  = new Intent(Sdk.env().getContext(), NotificationUpgradeService.class);
                Sdk.env().getContext().startService(intent);
            } else {
                MisarelSdk.conf().setProperty(OnboardingProperties.ONBOARDING_STATUS, OnboardingStatus.UNREGISTERED);
            }
            // Both callback methods are empty, so neither success nor failure changes any state
            // here.
            sdk.registerSdk(MisarelSdkClient.SCREENBUDDY_PARTNER_KEY, MisarelSdkClient.SCREENBUDDY_SDK_KEY, new ServiceCallback<SdkRegistration>() {
                @Override
                public void onSuccess(SdkRegistration data) {
                }

                @Override
                public void onFailure(ServiceFailure error) {
                }
            });
        }
    }
    /**
     * Returns the instance attached in the constructor; it is never reassigned afterwards.
     */
    public MisarelSdk getSdk() {
        return sdk;
    }
}
