/*
 * Promotes users who already hold SDK credentials but whose onboarding status is still
 * UNREGISTERED to REGISTERED, so they skip onboarding; any other status is left unchanged.
 */
package com.misarel.sdk.pabblapp.integration;

import com.misarel.onboarding.api.OnboardingProperties;
import com.misarel.onboarding.api.OnboardingStatus;
import com.misarel.sdk.api.MisarelSdk;
import com.misarel.sdk.api.Sdk;

public class LegacyMisarelApp {

    public static void upgrade() {
        if (Sdk.conf().getProperty(OnboardingProperties.ONBOARDING_STATUS) == OnboardingStatus.UNREGISTERED
                && MisarelSdk.get().hasUserCredentials()) {
            Sdk.conf().setProperty(OnboardingProperties.ONBOARDING_STATUS, OnboardingStatus.REGISTERED);
        }
    }
}
