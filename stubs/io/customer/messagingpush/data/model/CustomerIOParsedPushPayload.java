/* Stand-in for the Customer.io client, which no registry serves. */
package io.customer.messagingpush.data.model;

/**
 * Only title and body are carried here; the real payload also carries the deep link and delivery
 * data.
 */
public class CustomerIOParsedPushPayload {
    public final String title;
    public final String body;

    public CustomerIOParsedPushPayload(String title, String body) {
        this.title = title;
        this.body = body;
    }
}
