package com.misarel.sdk.stubs;

import android.provider.Settings;

import com.misarel.lockscreen.api.LockScreenConfiguration;
import com.misarel.lockscreen.api.LockScreenService;
import com.misarel.lockscreen.api.LockScreenTutorialCallbacks;
import com.misarel.sdk.api.Sdk;

/**
 * Stand-in for the SDK's lock-screen module, whose tutorial screens are not rebuilt here: the
 * tutorial completes when the app may draw over other apps and is aborted otherwise.
 */
public class LockScreenModule implements LockScreenService {
    final LockScreenConfiguration configuration;

    public LockScreenModule(LockScreenConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void launchTutorial(LockScreenTutorialCallbacks callbacks) {
        if (Settings.canDrawOverlays(Sdk.env().getContext())) {
            callbacks.onLockScreenTutorialCompleted();
        } else {
            callbacks.onLockScreenTutorialAborted(LockScreenTutorialCallbacks.AbortReason.OVERLAY_PERMISSION_DENIED);
        }
    }
}
