/* Stand-in for the Customer.io client, which no registry serves. */
package io.customer.messagingpush.data.communication;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import io.customer.messagingpush.data.model.CustomerIOParsedPushPayload;
import kotlin.Unit;

/**
 * Declares two hooks; the click hook returns Kotlin's Unit.
 */
public interface CustomerIOPushNotificationCallback {
    void onNotificationComposed(CustomerIOParsedPushPayload payload, NotificationCompat.Builder builder);

    Unit onNotificationClicked(CustomerIOParsedPushPayload payload, Context context);
}
