/* Stand-in for the Customer.io client library, which no registry here serves: only what CustomerIoService calls. */
package io.customer.messaginginapp.type;

public interface InAppEventListener {
    void messageShown(InAppMessage message);

    void messageDismissed(InAppMessage message);

    void errorWithMessage(InAppMessage message);

    void messageActionTaken(InAppMessage message, String actionValue, String actionName);
}
