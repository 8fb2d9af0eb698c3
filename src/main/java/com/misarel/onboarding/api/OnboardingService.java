/*
 * Onboarding module service, reached through Sdk.service once MisarelSdk.initialize has registered
 * it.
 */
package com.misarel.onboarding.api;

import android.app.Activity;

import com.misarel.user.api.UserId;

/**
 * Starts the onboarding screen for a result that comes back with the caller's request code.
 */
public interface OnboardingService {
    void startOnboarding(Activity activity, UserId userId, int requestCode);

    void startOnboardingAfterRegistration(Activity activity, int step, int requestCode);
}
