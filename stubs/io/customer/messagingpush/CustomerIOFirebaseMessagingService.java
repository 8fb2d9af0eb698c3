/* Stand-in for the Customer.io client, which no registry serves. */
package io.customer.messagingpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import io.customer.messagingpush.data.model.CustomerIOParsedPushPayload;
import io.customer.sdk.CustomerIO;

import java.util.Map;

public class CustomerIOFirebaseMessagingService {
    private static final String CHANNEL = "customerio";

    /** Registers a new push token. */
    public static void onNewToken(Context context, String token) {
        CustomerIO.instance().registerDeviceToken(token);
    }

    /**
     * Shows a push message's title and body as a notification, after the push module's callback
     * has seen the builder.
     */
    public static void onMessageReceived(Context context, RemoteMessage message) {
        // Every message is shown here, whatever its data; the real service handles only
        // Customer.io pushes and returns whether it did.
        Map<String, String> data = message.getData();
        CustomerIOParsedPushPayload payload = new CustomerIOParsedPushPayload(data.get("title"), data.get("body"));
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Customer.io", NotificationManager.IMPORTANCE_DEFAULT));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(payload.title)
                .setContentText(payload.body);
        for (Object module : CustomerIO.instance().config.modules) {
            if (module instanceof ModuleMessagingPushFCM) {
                ((ModuleMessagingPushFCM) module).config.notificationCallback.onNotificationComposed(payload, builder);
            }
        }
        manager.notify(data.hashCode(), builder.build());
    }
}
