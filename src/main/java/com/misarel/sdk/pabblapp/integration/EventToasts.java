/*
 * Empty enable hook: calling EventToasts.enable() has no effect.
 */
package com.misarel.sdk.pabblapp.integration;

public class EventToasts {
    public static void enable() {
    }
}
