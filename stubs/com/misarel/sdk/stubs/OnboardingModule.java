package com.misarel.sdk.stubs;

import android.app.Activity;
import android.content.Intent;

import com.misarel.onboarding.api.OnboardingConfiguration;
import com.misarel.onboarding.api.OnboardingService;
import com.misarel.user.api.UserId;

/**
 * Stand-in for the SDK's onboarding module, whose screens are not rebuilt here: it starts the
 * onboarding screen for a result, with the user id or the step it is given.
 */
public class OnboardingModule implements OnboardingService {
    public static final String ACTION = "com.misarel.onboarding.action.ONBOARDING";
    final OnboardingConfiguration configuration;

    public OnboardingModule(OnboardingConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void startOnboarding(Activity activity, UserId userId, int requestCode) {
        activity.startActivityForResult(new Intent(ACTION).putExtra("user_id", userId), requestCode);
    }

    @Override
    public void startOnboardingAfterRegistration(Activity activity, int step, int requestCode) {
        activity.startActivityForResult(new Intent(ACTION).putExtra("step", step), requestCode);
    }
}
