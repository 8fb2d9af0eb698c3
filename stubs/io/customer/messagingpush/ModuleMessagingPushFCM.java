/* Stand-in for the Customer.io client, which no registry serves. */
package io.customer.messagingpush;

public class ModuleMessagingPushFCM {
    public final MessagingPushModuleConfig config;

    public ModuleMessagingPushFCM(MessagingPushModuleConfig config) {
        this.config = config;
    }
}
