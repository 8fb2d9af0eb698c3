/*
 * Immutable value that MisarelSdk.getRegisteredApp rebuilds from a "|"-joined stored string and
 * that registerSdk keeps as PREVIOUS_APP; version is null when the stored string has only three
 * fields.
 */
package com.misarel.sdk.androidlib.env;

/**
 * A registered app: its application id, build (version code), version name and the user's global key.
 */
public class AppInfo {
    private final String applicationId;
    private final int build;
    private final String globalUserKey;
    private final String version;

    /**
     * Version comes last in the argument order.
     */
    public AppInfo(String applicationId, int build, String globalUserKey, String version) {
        this.applicationId = applicationId;
        this.build = build;
        this.globalUserKey = globalUserKey;
        this.version = version;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public int getBuild() {
        return build;
    }

    public String getGlobalUserKey() {
        return globalUserKey;
    }

    public String getVersion() {
        return version;
    }
}
