/* Stand-in for the Customer.io client library, which no registry here serves: only what CustomerIoService calls. */
package io.customer.messaginginapp;

public class ModuleMessagingInApp {
    public final MessagingInAppModuleConfig config;

    public ModuleMessagingInApp(MessagingInAppModuleConfig config) {
        this.config = config;
    }
}
