/*
 * Event tag names; each constant's value is its own name.
 */
package com.misarel.sdk.api.events.PostHog;

public final class PostHogTags {
    public static final String LOCKSCREEN_PERMISSION = "LOCKSCREEN_PERMISSION";
}
