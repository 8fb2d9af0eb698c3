/*
 * Typed key that SdkConfiguration reads through these package-private fields; isStored picks the
 * types written as strings, and decode turns such a string back.
 */
package com.misarel.sdk.javalib.configuration;

/**
 * A typed key of the SDK's property store. Enum, String, Boolean and Integer values are kept
 * across restarts of the app; other values live as long as the process.
 */
public final class Property<T> {
    final String name;
    final Class<T> type;
    final T defaultValue;

    public Property(String name, Class<T> type, T defaultValue) {
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    boolean isStored() {
        return type.isEnum() || type == String.class || type == Boolean.class || type == Integer.class;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    T decode(String text) {
        // valueOf throws for a name that is no constant; Boolean.valueOf gives false for anything
        // but "true" in any letter case.
        if (type.isEnum()) return (T) Enum.valueOf((Class) type, text);
        if (type == Boolean.class) return type.cast(Boolean.valueOf(text));
        if (type == Integer.class) return type.cast(Integer.valueOf(text));
        return type.cast(text);
    }
}
