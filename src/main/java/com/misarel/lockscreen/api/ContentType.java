/*
 * Content kinds that can get their own input mode in ContentInteractionConfig.
 */
package com.misarel.lockscreen.api;

public enum ContentType {
    BANNER_AD
}
