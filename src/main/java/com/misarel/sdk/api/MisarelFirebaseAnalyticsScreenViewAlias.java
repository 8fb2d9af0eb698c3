/*
 * Runtime retention keeps the annotation readable by reflection on an activity class while the app
 * runs.
 */
package com.misarel.sdk.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The name under which an activity's screen views are reported.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MisarelFirebaseAnalyticsScreenViewAlias {
    String name();
}
