/*
 * Onboarding progress in the property store; an enum, so it persists by constant name, and
 * defaults to null.
 */
package com.misarel.onboarding.api;

import com.misarel.sdk.javalib.configuration.Property;

public final class OnboardingProperties {
    public static final Property<OnboardingStatus> ONBOARDING_STATUS = new Property<>("ONBOARDING_STATUS", OnboardingStatus.class, null);
}
