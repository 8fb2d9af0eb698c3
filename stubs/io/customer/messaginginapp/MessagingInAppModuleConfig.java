/* Stand-in for the Customer.io client, which no registry serves. */
package io.customer.messaginginapp;

import io.customer.messaginginapp.type.InAppEventListener;
import io.customer.sdk.data.model.Region;

/**
 * Its builder collects the site id, the region and an optional event listener, which stays null
 * unless set.
 */
public class MessagingInAppModuleConfig {
    public final String siteId;
    public final Region region;
    public final InAppEventListener eventListener;

    MessagingInAppModuleConfig(Builder builder) {
        siteId = builder.siteId;
        region = builder.region;
        eventListener = builder.eventListener;
    }

    public static class Builder {
        private final String siteId;
        private final Region region;
        private InAppEventListener eventListener;

        public Builder(String siteId, Region region) {
            this.siteId = siteId;
            this.region = region;
        }

        public Builder setEventListener(InAppEventListener eventListener) {
            this.eventListener = eventListener;
            return this;
        }

        public MessagingInAppModuleConfig build() {
            return new MessagingInAppModuleConfig(this);
        }
    }
}
