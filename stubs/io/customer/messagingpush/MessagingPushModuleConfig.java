/* Stand-in for the Customer.io client, which no registry serves. */
package io.customer.messagingpush;

import io.customer.messagingpush.data.communication.CustomerIOPushNotificationCallback;

public class MessagingPushModuleConfig {
    public final CustomerIOPushNotificationCallback notificationCallback;

    MessagingPushModuleConfig(CustomerIOPushNotificationCallback notificationCallback) {
        this.notificationCallback = notificationCallback;
    }

    public static class Builder {
        private CustomerIOPushNotificationCallback notificationCallback;

        /** Sets the callback that sees each notification before it is shown. */
        public Builder setNotificationCallback(CustomerIOPushNotificationCallback notificationCallback) {
            this.notificationCallback = notificationCallback;
            return this;
        }

        public MessagingPushModuleConfig build() {
            return new MessagingPushModuleConfig(notificationCallback);
        }
    }
}
