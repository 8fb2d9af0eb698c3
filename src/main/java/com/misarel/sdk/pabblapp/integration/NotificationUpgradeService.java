/*
 * Started, unbindable service that shows an ongoing migration notification while the registered
 * app has no version. onCreate registers two SDK config observers and keeps them in fields so that
 * onDestroy removes the same instances. A change to PREVIOUS_APP either promotes the service to
 * the foreground with the notification or stops it. A later change of onboarding status away from
 * MIGRATING, once the notification has been shown, removes the notification and stops the service.
 */
package com.misarel.sdk.pabblapp.integration;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.misarel.onboarding.api.OnboardingProperties;
import com.misarel.onboarding.api.OnboardingStatus;
import com.misarel.sdk.androidlib.env.AppInfo;
import com.misarel.sdk.api.MisarelSdk;
import com.misarel.sdk.api.SdkProperties;
import com.misarel.sdk.javalib.data.DataObserver;

@Deprecated
public class NotificationUpgradeService extends Service {
    /**
     * Fixed id, so each call to buildForegroundNotification replaces the same notification rather
     * than adding another.
     */
    private final Integer NOTIFICATION_ID = 1;
    private Notification notification;
    /**
     * Becomes true only in buildForegroundNotification; it guards the status observer so that it
     * stops the service only after the foreground notification exists.
     */
    private boolean showMigrationNotification = false;
    private DataObserver<AppInfo> previousAppObserver;
    private DataObserver<OnboardingStatus> onboardingStatusObserver;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        MisarelSdk
                .conf()
                .addObserver(SdkProperties.PREVIOUS_APP, previousAppObserver = new DataObserver<AppInfo>() {
                    @Override
                    public void update(AppInfo data) {
                        // The observer ignores the value it receives and rereads the previous and
                        // registered app from the SDK.
                        AppInfo previousAppInfo = MisarelSdk.get().getPreviousApp();
                        AppInfo registeredAppInfo = MisarelSdk.get().getRegisteredApp();

                        if (registeredAppInfo != null) {
                            registeredAppInfo.getBuild();
                            registeredAppInfo.getApplicationId();
                            registeredAppInfo.getGlobalUserKey();
                        } else {
                            Log.d("MIGRATING", "registeredAppInfo == null ");
                        }
                        // Goes to the foreground only when a registered app exists and its version
                        // is null; a missing registered app, or one with a version, stops the
                        // service.
                        if (registeredAppInfo != null && registeredAppInfo.getVersion() == null) {
                            buildForegroundNotification();
                        } else {
                            stopSelf();
                        }
                    }
                });
        MisarelSdk
                .conf()
                .addObserver(OnboardingProperties.ONBOARDING_STATUS, onboardingStatusObserver = new DataObserver<OnboardingStatus>() {
                    @Override
                    public void update(OnboardingStatus onboardingStatus) {
                        // Called on every status change; MIGRATING, or any status arriving before
                        // the notification is shown, leaves the service running.
                        if (!onboardingStatus.equals(OnboardingStatus.MIGRATING) && showMigrationNotification) {
                            // Passing true also removes the notification before the service stops.
                            NotificationUpgradeService.this.stopForeground(true);
                            NotificationUpgradeService.this.stopSelf();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        MisarelSdk.conf().removeObserver(SdkProperties.PREVIOUS_APP, previousAppObserver);
        MisarelSdk.conf().removeObserver(OnboardingProperties.ONBOARDING_STATUS, onboardingStatusObserver);
        super.onDestroy();
    }

    private void buildForegroundNotification() {
        showMigrationNotification = true;

        CharSequence CONTENT_TITLE = getString(R.string.notification_title_migration);
        CharSequence CONTENT_TEXT = getString(R.string.notification_message_migration);
        Context context = this;

        // The PendingIntent to launch our activity if the user selects this notification
        final Intent i = new Intent(context, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent contentIntent =
                PendingIntent.getActivity(context, 0 /* request code */, i, 0 /*flags*/);

        // Posted on channel "channel01", marked ongoing and not auto-cancelled, so it stays after
        // a tap; the big-text style shows the full message when expanded.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, "channel01")
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(CONTENT_TITLE)
                        .setContentText(CONTENT_TEXT)
                        .setAutoCancel(false)
                        .setOngoing(true)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(CONTENT_TEXT))
                        .setContentIntent(contentIntent);

        // From Android Q on, the three-argument startForeground passes the special-use service
        // type; older versions use the two-argument form with the same id and notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                    NOTIFICATION_ID,
                    builder.build(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            );
        } else {
            startForeground(
                    NOTIFICATION_ID,
                    builder.build()
            );
        }
    }

}
