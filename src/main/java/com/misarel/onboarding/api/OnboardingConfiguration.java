/*
 * Fluent settings for the onboarding module, passed to it by MisarelSdk.initialize. Setters store
 * one value under a fixed key and return this configuration, so a repeated call replaces the
 * earlier value; addTutorialLayout instead appends, keeping layouts in call order.
 */
package com.misarel.onboarding.api;

import com.misarel.sdk.javalib.configuration.ModuleConfiguration;

public class OnboardingConfiguration extends ModuleConfiguration<OnboardingConfiguration> {
    public static OnboardingConfiguration createNew() {
        return new OnboardingConfiguration();
    }

    public OnboardingConfiguration setWelcomeMessage(String message) {
        return set("welcomeMessage", message);
    }

    /**
     * Only ever stores false; no method here turns the setting back on.
     */
    public OnboardingConfiguration disableSmsRegistration() {
        return set("smsRegistration", false);
    }

    public OnboardingConfiguration setTermsAndAgreementLink(String link) {
        return set("termsAndAgreementLink", link);
    }

    public OnboardingConfiguration setSdkRegistrationFailedMessage(int stringResId) {
        return set("sdkRegistrationFailedMessage", stringResId);
    }

    public OnboardingConfiguration setBackgroundColor(int color) {
        return set("backgroundColor", color);
    }

    public OnboardingConfiguration enableWhatsApp(boolean enabled) {
        return set("whatsApp", enabled);
    }

    public OnboardingConfiguration setAppUsageBelowAge16(boolean allowed) {
        return set("appUsageBelowAge16", allowed);
    }

    public OnboardingConfiguration setDialogAdConsent(int layoutResId) {
        return set("dialogAdConsent", layoutResId);
    }

    public OnboardingConfiguration addTutorialLayout(int layoutResId) {
        return add("tutorialLayouts", layoutResId);
    }

    public OnboardingConfiguration enableReferralFeature(boolean enabled) {
        return set("referralFeature", enabled);
    }

    public OnboardingConfiguration enableMultiPrefix(boolean enabled) {
        return set("multiPrefix", enabled);
    }

    public OnboardingConfiguration addAppsFlyerTracking(boolean enabled, String devKey) {
        // Chains two set calls, so both keys are written together and a second call replaces both;
        // a null devKey is stored as null.
        return set("appsFlyerTracking", enabled).set("appsFlyerDevKey", devKey);
    }
}
