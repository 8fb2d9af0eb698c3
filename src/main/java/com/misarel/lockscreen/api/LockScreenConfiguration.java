/*
 * Fluent settings for the lock-screen module, passed to it by MisarelSdk.initialize. Plain setters
 * store one value under a fixed key, so a repeated call replaces the earlier one. The
 * Consumer-taking setters build a fresh nested configuration, run the caller's init on it through
 * apply and store the finished object, so each call discards whatever an earlier call built. The
 * two tutorial setters keep separate TutorialConfig objects under separate keys.
 */
package com.misarel.lockscreen.api;

import android.app.Activity;
import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.misarel.mx.android.DimensValue;
import com.misarel.sdk.javalib.configuration.ModuleConfiguration;

import java.util.function.Consumer;
import java.util.function.Function;

public class LockScreenConfiguration extends ModuleConfiguration<LockScreenConfiguration> {
    public enum InteractionMode {
        BUTTON_TAP,
        CONTENT_TAP
    }

    public enum ScrollMode {
        EDGE_SWIPE
    }

    public enum FeedbackButtonPositioning {
        TOP_RIGHT
    }

    public static LockScreenConfiguration createNew() {
        return new LockScreenConfiguration();
    }

    /**
     * Stores the Class object itself; no activity is created here.
     */
    public LockScreenConfiguration setMainActivity(Class<? extends Activity> activity) {
        return set("mainActivity", activity);
    }

    public LockScreenConfiguration setAlertDialogBuilderInstantiationFunc(Function<Context, MaterialAlertDialogBuilder> func) {
        return set("alertDialogBuilderInstantiationFunc", func);
    }

    public LockScreenConfiguration setUnlockSliderIcon(int drawableResId) {
        return set("unlockSliderIcon", drawableResId);
    }

    public LockScreenConfiguration setUnlockSliderIconSize(DimensValue size) {
        return set("unlockSliderIconSize", size);
    }

    /**
     * Each call starts from an empty ContentInteractionConfig, so overrides added in an earlier
     * call are not carried over.
     */
    public LockScreenConfiguration setContentInteractionConfig(Consumer<ContentInteractionConfig> init) {
        return set("contentInteractionConfig", apply(new ContentInteractionConfig(), init));
    }

    public LockScreenConfiguration setContentScrollMode(ScrollMode mode) {
        return set("contentScrollMode", mode);
    }

    public LockScreenConfiguration showContentLikeButton(boolean show) {
        return set("contentLikeButton", show);
    }

    public LockScreenConfiguration showContentFeedbackButton(boolean show) {
        return set("contentFeedbackButton", show);
    }

    public LockScreenConfiguration setFeedbackButtonPositioning(FeedbackButtonPositioning positioning) {
        return set("feedbackButtonPositioning", positioning);
    }

    public LockScreenConfiguration enableBackgroundNotification(boolean enabled) {
        return set("backgroundNotification", enabled);
    }

    /**
     * Built the same way as the post-unlock tutorial but kept under its own key, so the two never
     * share pages.
     */
    public LockScreenConfiguration setFirstUnlockTutorialConfig(Consumer<TutorialConfig> init) {
        return set("firstUnlockTutorial", apply(new TutorialConfig(), init));
    }

    public LockScreenConfiguration setPostUnlockTutorialConfig(Consumer<TutorialConfig> init) {
        return set("postUnlockTutorial", apply(new TutorialConfig(), init));
    }

    public LockScreenConfiguration setTutorialAutoLaunchEnabled(boolean enabled) {
        return set("tutorialAutoLaunch", enabled);
    }

    public LockScreenConfiguration setPassCodeFeatureEnabled(boolean enabled) {
        return set("passCodeFeature", enabled);
    }

    public LockScreenConfiguration delayPassCodePromptAfterContentInteractionConfirmation(boolean delay) {
        return set("delayPassCodePrompt", delay);
    }

    public static class ContentInteractionConfig extends ModuleConfiguration<ContentInteractionConfig> {
        public ContentInteractionConfig setStandardInputMode(InteractionMode mode) {
            return set("standardInputMode", mode);
        }

        /**
         * The key carries the content type's name, e.g. BANNER_AD gives "inputMode.BANNER_AD", so
         * each type holds one override and a second call for the same type replaces it.
         */
        public ContentInteractionConfig addContentTypeInputModeOverride(ContentType type, InteractionMode mode) {
            return set("inputMode." + type, mode);
        }
    }
}
