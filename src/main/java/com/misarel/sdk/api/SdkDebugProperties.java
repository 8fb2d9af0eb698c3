/*
 * Debug settings: FAST_SERVER_LOGGING is a Boolean and persists, while LOG_CHANNEL_MASK is not a
 * storable type, lasts only for the process and defaults to ALL.
 */
package com.misarel.sdk.api;

import com.misarel.mx.java.LogChannelMask;
import com.misarel.sdk.javalib.configuration.Property;

public final class SdkDebugProperties {
    public static final Property<Boolean> FAST_SERVER_LOGGING = new Property<>("FAST_SERVER_LOGGING", Boolean.class, false);
    public static final Property<LogChannelMask> LOG_CHANNEL_MASK = new Property<>("LOG_CHANNEL_MASK", LogChannelMask.class, LogChannelMask.ALL);
}
