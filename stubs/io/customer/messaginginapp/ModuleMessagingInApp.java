/* Stand-in for the Customer.io client, which no registry serves. */
package io.customer.messaginginapp;

/**
 * This class only holds its configuration; unlike the real module, it never shows in-app messages
 * or calls the listener.
 */
public class ModuleMessagingInApp {
    public final MessagingInAppModuleConfig config;

    public ModuleMessagingInApp(MessagingInAppModuleConfig config) {
        this.config = config;
    }
}
