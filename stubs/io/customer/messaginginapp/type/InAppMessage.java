/* Stand-in for the Customer.io client, which no registry serves. */
package io.customer.messaginginapp.type;

/**
 * This class is empty, unlike the real class, which carries the message's identifiers.
 */
public class InAppMessage {
}
