/*
 * Outcome of a lock-screen tutorial: completed, or aborted with a reason such as a denied overlay
 * permission.
 */
package com.misarel.lockscreen.api;

public interface LockScreenTutorialCallbacks {
    enum AbortReason {
        OVERLAY_PERMISSION_DENIED
    }

    void onLockScreenTutorialCompleted();

    void onLockScreenTutorialAborted(AbortReason reason);
}
