/* Stand-in for the Customer.io client, which no registry serves. */
package io.customer.sdk.core.util;

/**
 * Only DEBUG exists here; the real enum also has quieter levels.
 */
public enum CioLogLevel {
    DEBUG
}
