/*
 * Boolean home-UI flags for the SDK property store; each defaults to false and, being Boolean,
 * survives app restarts once set on the SDK's store.
 */
package com.misarel.homeui.api;

import com.misarel.sdk.javalib.configuration.Property;

public final class HomeUiProperties {
    public static final Property<Boolean> HAS_DEEPLINK_DATA = new Property<>("HAS_DEEPLINK_DATA", Boolean.class, false);
    public static final Property<Boolean> LS_TUTORIAL_OVERLAY = new Property<>("LS_TUTORIAL_OVERLAY", Boolean.class, false);
    public static final Property<Boolean> HOME_TUTORIAL_OVERLAY = new Property<>("HOME_TUTORIAL_OVERLAY", Boolean.class, false);
}
