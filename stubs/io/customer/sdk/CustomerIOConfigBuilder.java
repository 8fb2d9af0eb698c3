/* Stand-in for the Customer.io client, which no registry serves. */
package io.customer.sdk;

import android.app.Application;

import io.customer.sdk.core.util.CioLogLevel;
import io.customer.sdk.data.model.Region;

import java.util.ArrayList;
import java.util.List;

public class CustomerIOConfigBuilder {
    public final Application application;
    public final String apiKey;
    public final List<Object> modules = new ArrayList<>();
    public Region region;
    public boolean autoTrackActivityScreens;
    public CioLogLevel logLevel;

    public CustomerIOConfigBuilder(Application application, String apiKey) {
        this.application = application;
        this.apiKey = apiKey;
    }

    public CustomerIOConfigBuilder region(Region region) {
        this.region = region;
        return this;
    }

    public CustomerIOConfigBuilder addCustomerIOModule(Object module) {
        modules.add(module);
        return this;
    }

    public CustomerIOConfigBuilder autoTrackActivityScreens(boolean enabled) {
        // The flag is only stored here, and no activity is ever recorded as a screen; with the
        // real option, each shown activity is tracked as a screen.
        autoTrackActivityScreens = enabled;
        return this;
    }

    public CustomerIOConfigBuilder logLevel(CioLogLevel level) {
        logLevel = level;
        return this;
    }

    public CustomerIO build() {
        return new CustomerIO(this);
    }
}
