/*
 * Failure holding a message, printed by toString as "ServiceFailure: " followed by the message.
 */
package com.misarel.sdk.javalib.callbacks;

public class ServiceFailure {
    private final String message;

    public ServiceFailure(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ServiceFailure: " + message;
    }
}
