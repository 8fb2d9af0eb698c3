package com.misarel.sdk.pabblapp.integration;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android does: with the launcher's intent, with -Dlink=URI a VIEW intent on
 * that deep link, or with -Duri_data=URI MainActivity with that extra. It prints what the app
 * starts and shows. Not a test: run it with mvn -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() {
        String link = System.getProperty("link"), uriData = System.getProperty("uri_data");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (link != null) intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        if (uriData != null) intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("uri_data", uriData);
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Intent next = intent;
        while (next != null) {
            Intent resolved = next.getComponent() != null ? next : new Intent(next)
                    .setClassName(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0).activityInfo.name);
            Activity activity = Robolectric.buildActivity(activityClass(resolved), resolved).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            next = null;
            // Robolectric hands the started activities back newest first.
            java.util.LinkedList<ShadowActivity.IntentForResult> started = new java.util.LinkedList<>();
            for (ShadowActivity.IntentForResult r; (r = shadowOf(activity).getNextStartedActivityForResult()) != null; ) started.addFirst(r);
            for (ShadowActivity.IntentForResult r : started) {
                Intent i = r.intent;
                System.out.println("started " + (i.getComponent() != null ? i.getComponent().getClassName() : i.getAction())
                        + " requestCode=" + r.requestCode + " extras=" + i.getExtras());
                if (i.getComponent() != null && i.getComponent().getPackageName().equals(activity.getPackageName())) next = i;
            }
        }
        if (ShadowToast.shownToastCount() > 0) System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (StatusBarNotification n : shadowOf(notifications).getActiveNotifications()) System.out.println("notification " + n.getNotification().extras);
        System.out.println("onboarding status " + Sdk.conf().getProperty(OnboardingProperties.ONBOARDING_STATUS));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
