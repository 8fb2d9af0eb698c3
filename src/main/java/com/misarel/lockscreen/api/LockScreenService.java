/*
 * Lock-screen module service; launchTutorial reports its outcome through the given callbacks.
 */
package com.misarel.lockscreen.api;

public interface LockScreenService {
    void launchTutorial(LockScreenTutorialCallbacks callbacks);
}
