/*
 * Robolectric integration tests of app startup, registration, deep links and routing on top of the
 * SDK. Each test gets a fresh application, so preferences start empty; helpers write preferences
 * directly, set the onboarding status through Sdk.conf, run queued main-looper work with idle, and
 * list which activities an activity started. Request code -1 marks a plain startActivity and 3000
 * the onboarding request.
 */
package com.misarel.sdk.pabblapp.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.misarel.homeui.api.HomeUiProperties;
import com.misarel.onboarding.api.OnboardingProperties;
import com.misarel.onboarding.api.OnboardingStatus;
import com.misarel.sdk.api.MisarelSdk;
import com.misarel.sdk.api.Sdk;
import com.misarel.sdk.api.SdkProperties;
import com.misarel.sdk.core.monitors.CustomerIoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The key MisarelSdk uses for the legacy partner's registration, so its value is what
     * getRegisteredApp parses.
     */
    private static final String LEGACY = "registration." + MisarelSdkClient.MISAREL_PARTNER_KEY;

    private static MisarelApp app() {
        return (MisarelApp) RuntimeEnvironment.getApplication();
    }

    private static void store(String key, String value) {
        // Mode 0 is MODE_PRIVATE on the file the SDK opens; commit writes synchronously, so the
        // value is readable at once.
        app().getSharedPreferences("misarel_sdk", 0).edit().putString(key, value).commit();
    }

    private static void legacyInstall() {
        // Three fields and no version, so getRegisteredApp parses it with a null version.
        store(LEGACY, "com.misarel.legacy|12|user-1");
        store("registered_partner", MisarelSdkClient.MISAREL_PARTNER_KEY);
    }

    private static void setStatus(OnboardingStatus status) {
        Sdk.conf().setProperty(OnboardingProperties.ONBOARDING_STATUS, status);
    }

    private static OnboardingStatus status() {
        return Sdk.conf().getProperty(OnboardingProperties.ONBOARDING_STATUS);
    }

    private static void idle() {
        // Runs everything posted to the main looper so far, letting queued startup work finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The activities started so far, oldest first. */
    private static List<IntentForResult> started(Activity activity) {
        List<IntentForResult> started = new ArrayList<>();
        // getNextStartedActivityForResult removes entries newest first, so inserting at index 0
        // gives oldest first; the activity's record is drained by this call.
        for (IntentForResult r; (r = shadowOf(activity).getNextStartedActivityForResult()) != null; ) started.add(0, r);
        return started;
    }

    /** Each started activity's action and request code. */
    private static List<String> names(List<IntentForResult> started) {
        List<String> names = new ArrayList<>();
        for (IntentForResult r : started) names.add(r.intent.getAction() + " " + r.requestCode);
        return names;
    }

    @Test
    public void appStartRegistersFreshInstallAndMigratesLegacyOne() {
        assertEquals(OnboardingStatus.UNREGISTERED, status());
        idle();
        // After idle a fresh install is registered under SCREENBUDDY_PARTNER_KEY, and no migration
        // service was started.
        assertTrue(MisarelSdk.get().isRegistered(MisarelSdkClient.SCREENBUDDY_PARTNER_KEY));
        assertNull(shadowOf(app()).getNextStartedService());

        // Clearing and rerunning onCreate stands for a restart over a legacy registration.
        app().getSharedPreferences("misarel_sdk", 0).edit().clear().commit();
        legacyInstall();
        app().onCreate();
        assertEquals(OnboardingStatus.MIGRATING, status());
        // A legacy install is marked MIGRATING and starts the notification service at once, before
        // idle.
        assertEquals(NotificationUpgradeService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        idle();
        // registerSdk keeps the legacy app as PREVIOUS_APP because a different partner registered,
        // and the new registration carries a version.
        assertEquals("com.misarel.legacy", MisarelSdk.get().getPreviousApp().getApplicationId());
        assertEquals("4.13.5", MisarelSdk.get().getRegisteredApp().getVersion());
    }

    @Test
    public void splashHandsDeepLinkToSdkAndStartsMain() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("screenbuddy://open?distinct_id=d1&dest=shop&productId=7"))).setup().get();
        assertEquals("d1", Sdk.conf().getProperty(SdkProperties.DISTINCT_ID));
        assertTrue(Sdk.conf().getProperty(HomeUiProperties.HAS_DEEPLINK_DATA));
        // Query parameters land in the deep-link Bundle as strings, so productId=7 reads back as
        // "7".
        assertEquals("shop", Sdk.service().getDeepLinkData().getString("dest"));
        assertEquals("7", Sdk.service().getDeepLinkData().getString("productId"));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchRoutesByOnboardingStatus() {
        String onboarding = "com.misarel.onboarding.action.ONBOARDING 3000";
        // Each row: the status set, the single expected started activity, and the step extra it
        // must carry, null for none.
        Object[][] cases = {{OnboardingStatus.UNREGISTERED, onboarding, null}, {OnboardingStatus.MIGRATING, onboarding, null},
                {OnboardingStatus.BASIC_PROFILE, onboarding, 2}, {OnboardingStatus.TUTORIAL_STARTED, onboarding, 5},
                {OnboardingStatus.FINISHED, "com.misarel.homeui.action.HOME -1", null}};
        for (Object[] c : cases) {
            setStatus((OnboardingStatus) c[0]);
            // A fresh activity per row, so started() sees only that row's launch.
            Activity main = start(new Intent());
            List<IntentForResult> started = started(main);
            assertEquals(List.of(c[1]), names(started));
            assertEquals(c[2], started.get(0).intent.getExtras() == null ? null : started.get(0).intent.getExtras().get("step"));
            // Only the home route finishes the main activity; onboarding leaves it open.
            assertEquals(c[0] == OnboardingStatus.FINISHED, main.isFinishing());
        }
        // Compared as a resolved color value, unboxed from the Integer property.
        assertEquals(app().getColor(R.color.primaryColor), (int) Sdk.conf().getProperty(SdkProperties.CLIENT_THEME_COLOR_RES));
    }

    @Test
    public void offerDeepLinkStartsOfferThenHomeOrToastsAndGoesHome() {
        // The offer link comes in the uri_data extra, not as the intent's data.
        Activity main = start(new Intent().putExtra("uri_data", "screenbuddy://offer?offerwall_id=42"));
        assertTrue(((LinearProgressIndicator) main.findViewById(R.id.progress_bar)).isIndeterminate());
        List<IntentForResult> started = started(main);
        assertEquals(List.of("com.misarel.offer.action.OFFER -1", "com.misarel.homeui.action.HOME -1"), names(started));
        // The offerwall_id query value reaches the offer intent as a string extra.
        assertEquals("42", started.get(0).intent.getStringExtra("offerwall_id"));
        assertTrue(main.isFinishing());

        // Without offerwall_id the link fails: a toast, then home only.
        main = start(new Intent().putExtra("uri_data", "screenbuddy://offer?dest=shop"));
        assertEquals(app().getString(R.string.sdk_error_something_went_wrong_deeplink), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("com.misarel.homeui.action.HOME -1"), names(started(main)));
        assertTrue(main.isFinishing());
    }

    private static Activity onboardingResult(int resultCode) {
        Activity main = start(new Intent());
        // peek leaves the onboarding request recorded, so started() still counts it afterwards.
        shadowOf(main).receiveResult(shadowOf(main).peekNextStartedActivityForResult().intent, resultCode, null);
        return main;
    }

    @Test
    public void onboardingResultCompletesTutorialAndGoesHome() {
        Activity main = onboardingResult(Activity.RESULT_CANCELED);
        assertTrue(main.isFinishing());
        assertEquals(1, started(main).size());
        // Settings.canDrawOverlays now reports true; with it, an OK result completes the tutorial.
        ShadowSettings.setCanDrawOverlays(true);
        main = onboardingResult(Activity.RESULT_OK);
        assertEquals(OnboardingStatus.TUTORIAL_COMPLETED, status());
        assertEquals(List.of("com.misarel.onboarding.action.ONBOARDING 3000", "com.misarel.homeui.action.HOME -1"), names(started(main)));
        assertTrue(main.isFinishing());

        idle();
        // Startup run again leaves TUTORIAL_COMPLETED, and a new launch goes straight home.
        app().onCreate();
        assertEquals(OnboardingStatus.TUTORIAL_COMPLETED, status());
        assertEquals(List.of("com.misarel.homeui.action.HOME -1"), names(started(start(new Intent()))));
    }

    @Test
    public void tutorialAbortOrOverlayFlagLeavesStatus() {
        // With overlays denied, the tutorial aborts: status stays UNREGISTERED and the activity
        // stays open.
        ShadowSettings.setCanDrawOverlays(false);
        Activity main = onboardingResult(Activity.RESULT_OK);
        assertEquals(OnboardingStatus.UNREGISTERED, status());
        assertEquals(1, started(main).size());
        assertFalse(main.isFinishing());

        ShadowSettings.setCanDrawOverlays(true);
        Sdk.conf().setProperty(HomeUiProperties.LS_TUTORIAL_OVERLAY, true).setProperty(HomeUiProperties.HOME_TUTORIAL_OVERLAY, true);
        main = onboardingResult(Activity.RESULT_OK);
        // With both overlay flags already set, HOME_TUTORIAL_OVERLAY is cleared and the status is
        // left alone.
        assertFalse(Sdk.conf().getProperty(HomeUiProperties.HOME_TUTORIAL_OVERLAY));
        assertEquals(OnboardingStatus.UNREGISTERED, status());
        assertEquals(1, started(main).size());
        assertTrue(main.isFinishing());
    }

    @Test
    public void legacyUpgradeNeedsStoredCredentials() {
        // Without a user_credentials key the upgrade leaves the status untouched.
        LegacyMisarelApp.upgrade();
        assertEquals(OnboardingStatus.UNREGISTERED, status());
        store("user_credentials", "user-1");
        LegacyMisarelApp.upgrade();
        // With the key present, as hasUserCredentials checks, the upgrade marks REGISTERED.
        assertEquals(OnboardingStatus.REGISTERED, status());
    }

    @Test
    public void migrationNotificationShowsUntilStatusLeavesMigrating() {
        // Lets startup registration finish first, so legacyInstall then makes the legacy partner
        // current.
        idle();
        legacyInstall();
        setStatus(OnboardingStatus.MIGRATING);
        // create() runs onCreate, which must go to the foreground with the migration notification
        // while the status is MIGRATING.
        ShadowService service = shadowOf(Robolectric.buildService(NotificationUpgradeService.class).create().get());
        Notification notification = service.getLastForegroundNotification();
        assertEquals(app().getString(R.string.notification_title_migration), notification.extras.getString(Notification.EXTRA_TITLE));
        assertFalse(service.isStoppedBySelf());
        // setProperty notifies observers synchronously, so the service has stopped by the next
        // line.
        setStatus(OnboardingStatus.TUTORIAL_COMPLETED);
        assertTrue(service.isForegroundStopped());
        assertTrue(service.isStoppedBySelf());

        // With SCREENBUDDY_PARTNER_KEY current, the service posts no notification and stops itself
        // at once.
        store("registered_partner", MisarelSdkClient.SCREENBUDDY_PARTNER_KEY);
        service = shadowOf(Robolectric.buildService(NotificationUpgradeService.class).create().get());
        assertNull(service.getLastForegroundNotification());
        assertTrue(service.isStoppedBySelf());
    }

    @Test
    public void customerIoReachesClient() {
        assertTrue(CustomerIoService.initialized);
        // The client writes each request to the log, read back below through ShadowLog by its tag.
        CustomerIoService.identifyUser("a@b.c", Collections.singletonMap("plan", "free"));
        CustomerIoService.trackEvent("EVENT_HOME_SCREEN", null);
        List<String> requests = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CustomerIO")) requests.add(item.msg);
        // The expected list includes a sign-up track and a home screen view that the test never
        // calls directly, placed between identify and the explicit track.
        assertEquals(List.of("eu identify a@b.c {plan=free}", "eu track SIGN_UP_COMPLETED {plan=free}",
                "eu screen home_screen", "eu track EVENT_HOME_SCREEN null"), requests);
    }
}
