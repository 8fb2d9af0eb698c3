/*
 * An empty content-module configuration; createNew makes one to pass to
 * MisarelSdk.newConfiguration.
 */
package com.misarel.content.api;

import com.misarel.sdk.javalib.configuration.ModuleConfiguration;

public class ContentConfiguration extends ModuleConfiguration<ContentConfiguration> {
    public static ContentConfiguration createNew() {
        return new ContentConfiguration();
    }
}
