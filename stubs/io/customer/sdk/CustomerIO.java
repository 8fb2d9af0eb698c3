/* Stand-in for the Customer.io client, which no registry serves. */
package io.customer.sdk;

import android.util.Log;

import java.util.Map;

/**
 * The one client. It writes each request that it would send to the log.
 */
public class CustomerIO {
    public static final Companion Companion = new Companion();
    private static CustomerIO instance;

    public final CustomerIOConfigBuilder config;

    CustomerIO(CustomerIOConfigBuilder config) {
        this.config = config;
    }

    /**
     * Sets up the one client from its built configuration and modules.
     */
    public static void initialize(CustomerIO client) {
        // This only stores the client; the real initialization also starts each added module.
        instance = client;
    }

    public static CustomerIO instance() {
        return instance;
    }

    public void identify(String identifier, Map<String, Object> attributes) {
        send("identify " + identifier + " " + attributes);
    }

    public void track(String event, Map<String, Object> attributes) {
        send("track " + event + " " + attributes);
    }

    public void screen(String screen) {
        send("screen " + screen);
    }

    public void registerDeviceToken(String token) {
        send("device token " + token);
    }

    private void send(String request) {
        Log.i("CustomerIO", config.region.code + " " + request);
    }

    public static final class Companion {
        public CustomerIO instance() {
            return instance;
        }
    }
}
