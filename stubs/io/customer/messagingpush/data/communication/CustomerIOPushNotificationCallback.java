/* Stand-in for the Customer.io client library, which no registry here serves: only what CustomerIoService calls. */
package io.customer.messagingpush.data.communication;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import io.customer.messagingpush.data.model.CustomerIOParsedPushPayload;
import kotlin.Unit;

public interface CustomerIOPushNotificationCallback {
    void onNotificationComposed(CustomerIOParsedPushPayload payload, NotificationCompat.Builder builder);

    Unit onNotificationClicked(CustomerIOParsedPushPayload payload, Context context);
}
