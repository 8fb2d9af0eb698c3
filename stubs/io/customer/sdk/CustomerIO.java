/* Stand-in for the Customer.io client, which no registry serves. */
package io.customer.sdk;

import android.util.Log;

import java.util.Map;

/**
 * The one client. It writes each request that it would send to the log.
 */
public class CustomerIO {
    public static final Companion m = new Companion();
    private static CustomerIO instance;

    public final CustomerIOConfigBuilder config;

    CustomerIO(CustomerIOConfigBuilder config) {
        this.config = config;
    }

    /**
     * Sets up the one client from its built configuration and modules.
     */
    public static void b0(CustomerIO client) {
        instance = client;
    }

    public static CustomerIO c0() {
        return instance;
    }

    /** Identifies a user, with attributes. */
    public void o(String identifier, Map<String, Object> attributes) {
        send("identify " + identifier + " " + attributes);
    }

    /** Tracks an event, with attributes. */
    public void H(String event, Map<String, Object> attributes) {
        send("track " + event + " " + attributes);
    }

    /** Records a screen view. */
    public void u(String screen) {
        send("screen " + screen);
    }

    /** Registers the device's push token. */
    public void s(String token) {
        send("device token " + token);
    }

    private void send(String request) {
        Log.i("CustomerIO", config.region.code + " " + request);
    }

    public static final class Companion {
        public CustomerIO d() {
            return instance;
        }
    }
}
