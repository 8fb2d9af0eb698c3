/*
 * Onboarding progress values, kept in OnboardingProperties.ONBOARDING_STATUS.
 */
package com.misarel.onboarding.api;

public enum OnboardingStatus {
    UNREGISTERED,
    BASIC_PROFILE,
    TUTORIAL_STARTED,
    MIGRATING,
    TUTORIAL_COMPLETED,
    EXTENDED_PROFILE,
    FINISHED,
    REGISTERED
}
