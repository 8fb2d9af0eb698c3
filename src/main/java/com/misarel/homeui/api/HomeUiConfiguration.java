/*
 * Fluent settings for the home UI module, passed to it by MisarelSdk.initialize. Each setter
 * stores its value under a fixed key through ModuleConfiguration.set and returns this
 * configuration, so calls chain in any order and a repeated call replaces the earlier value.
 */
package com.misarel.homeui.api;

import com.misarel.sdk.javalib.configuration.ModuleConfiguration;

public class HomeUiConfiguration extends ModuleConfiguration<HomeUiConfiguration> {
    /**
     * Only one state exists, so setOfferwall can store only OFFERWALL_ENABLED or null.
     */
    public enum OfferwallState {
        OFFERWALL_ENABLED
    }

    public static HomeUiConfiguration createNew() {
        return new HomeUiConfiguration();
    }

    public HomeUiConfiguration setTermsAndAgreementLink(String link) {
        return set("termsAndAgreementLink", link);
    }

    public HomeUiConfiguration setFaqUrl(String url) {
        return set("faqUrl", url);
    }

    public HomeUiConfiguration setReferralMessage(String message) {
        return set("referralMessage", message);
    }

    public HomeUiConfiguration setOfferwall(OfferwallState state) {
        return set("offerwall", state);
    }

    public HomeUiConfiguration enableReferralFeature(boolean enabled) {
        return set("referralFeature", enabled);
    }

    public HomeUiConfiguration enableUserChallenges(boolean enabled) {
        return set("userChallenges", enabled);
    }

    public HomeUiConfiguration enableHomeLockScreenButtonFeature(boolean enabled) {
        return set("homeLockScreenButton", enabled);
    }
}
