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

    /** Sets the region. */
    public CustomerIOConfigBuilder A(Region region) {
        this.region = region;
        return this;
    }

    /** Adds a module. */
    public CustomerIOConfigBuilder o(Object module) {
        modules.add(module);
        return this;
    }

    /** Tracks activity screens by themselves. */
    public CustomerIOConfigBuilder r(boolean enabled) {
        autoTrackActivityScreens = enabled;
        return this;
    }

    /** Sets the log level. */
    public CustomerIOConfigBuilder y(CioLogLevel level) {
        logLevel = level;
        return this;
    }

    /** Builds the client. */
    public CustomerIO t() {
        return new CustomerIO(this);
    }
}
