/*
 * Event tag names; each constant's value is its own name.
 */
package com.misarel.sdk.api.events.airbridge;

public final class AirbridgeEventTags {
    public static final String LOCKSCREEN_ACTIVATION = "LOCKSCREEN_ACTIVATION";
}
