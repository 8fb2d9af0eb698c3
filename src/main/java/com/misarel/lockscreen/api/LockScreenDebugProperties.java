/*
 * Debug switch for a content issue reporting UI; a stored Boolean that defaults to false.
 */
package com.misarel.lockscreen.api;

import com.misarel.sdk.javalib.configuration.Property;

public final class LockScreenDebugProperties {
    public static final Property<Boolean> ENABLE_CONTENT_ISSUE_REPORTING_UI = new Property<>("ENABLE_CONTENT_ISSUE_REPORTING_UI", Boolean.class, false);
}
