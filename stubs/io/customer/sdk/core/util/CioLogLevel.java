/* Stand-in for the Customer.io client library, which no registry here serves: only what CustomerIoService calls. */
package io.customer.sdk.core.util;

public enum CioLogLevel {
    DEBUG
}
