/* Stand-in for the Customer.io client, which no registry serves. */
package io.customer.sdk.data.model;

/**
 * Only EU is defined here; the real client also offers US.
 */
public class Region {
    public final String code;

    private Region(String code) {
        this.code = code;
    }

    public static final class EU {
        public static final Region INSTANCE = new Region("eu");
    }
}
