/*
 * SDK log channels, which LogChannelMask.without can exclude.
 */
package com.misarel.sdk.androidlib.unsorted;

public enum SdkLogChannel {
    BACKGROUND_PROCESSES,
    SERVER_COMMS,
    SESSION_LOGGING
}
