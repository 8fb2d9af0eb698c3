/*
 * Runs the app through Robolectric rather than testing it: it starts from the link or uri_data
 * property or from the launcher entry. It then keeps building the activity named by the newest
 * in-app intent that the previous activity started, draining the main looper each time. Finally it
 * prints the last toast, the active notifications and the onboarding status.
 */
package com.misarel.sdk.pabblapp.integration;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import com.misarel.onboarding.api.OnboardingProperties;
import com.misarel.sdk.api.Sdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedList;

/**
 * The app's start, not a test: mvn -q test -Dtest=Launch [-Dlink=URI | -Duri_data=URI].
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This launcher intent is the default; when both link and uri_data are given, uri_data
        // wins because it is checked last.
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (System.getProperty("link") != null) next = new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("link")));
        if (System.getProperty("uri_data") != null) next = new Intent(app, MainActivity.class).putExtra("uri_data", System.getProperty("uri_data"));
        // Implicit intents resolve only within this app's own package, and the matched class is
        // written back so the loop below can load it by name; the app must declare a matching
        // activity, because the resolved info is used without a check.
        if (next.getComponent() == null) next.setClassName(app, app.getPackageManager().resolveActivity(next.setPackage(app.getPackageName()), 0).activityInfo.name);
        while (next != null) {
            Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Runs work posted to the main thread, such as a reply delivered later through a
            // Handler, before the started intents are collected, so activities started from those
            // callbacks are seen too.
            shadowOf(Looper.getMainLooper()).idle();
            next = null;
            LinkedList<IntentForResult> started = new LinkedList<>(); // Robolectric gives them newest first
            for (IntentForResult r; (r = shadowOf(activity).getNextStartedActivityForResult()) != null; ) started.addFirst(r);
            for (IntentForResult r : started) {
                Intent i = r.intent;
                System.out.println("started " + (i.getComponent() != null ? i.getComponent().getClassName() : i.getAction())
                        + " requestCode=" + r.requestCode + " extras=" + i.getExtras());
                // Intents that carry only an action, or that point at another package, are printed
                // but not followed; if several point into this package, the newest wins, because
                // the oldest-first loop keeps overwriting next.
                if (i.getComponent() != null && i.getComponent().getPackageName().equals(app.getPackageName())) next = i;
            }
        }
        // Only the text of the last toast is printed, however many were shown.
        if (ShadowToast.shownToastCount() > 0) System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        for (StatusBarNotification n : shadowOf(app.getSystemService(NotificationManager.class)).getActiveNotifications()) {
            System.out.println("notification " + n.getNotification().extras);
        }
        System.out.println("onboarding status " + Sdk.conf().getProperty(OnboardingProperties.ONBOARDING_STATUS));
    }
}
