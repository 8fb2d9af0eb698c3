/* Stand-in for the Customer.io client library, which no registry here serves: only what CustomerIoService calls. */
package io.customer.messagingpush;

public class ModuleMessagingPushFCM {
    public final MessagingPushModuleConfig config;

    public ModuleMessagingPushFCM(MessagingPushModuleConfig config) {
        this.config = config;
    }
}
