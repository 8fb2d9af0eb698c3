/* Stand-in for the Customer.io client library, which no registry here serves: only what CustomerIoService calls. */
package io.customer.messaginginapp.type;

public class InAppMessage {
}
