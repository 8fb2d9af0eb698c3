/*
 * Reads resolve in order: a value set in this process, then the stored string in the preferences,
 * then the key's default. Every change goes through the private set, which records the value,
 * writes storable ones to the preferences as String.valueOf text and notifies the key's observers
 * synchronously. applyTo replays an initialization configuration's values through the target
 * store's set, in the order they were set, since values is a LinkedHashMap.
 */
package com.misarel.sdk.javalib.configuration;

import android.content.SharedPreferences;

import com.misarel.sdk.javalib.data.DataObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Property store with observers. The SDK's own store writes storable values to the app's
 * SharedPreferences; a configuration made for initialization holds its values and the module
 * configurations until the SDK applies them.
 */
public class SdkConfiguration {
    private final SharedPreferences prefs;
    private final List<Object> modules;
    private final Map<Property<?>, Object> values = new LinkedHashMap<>();
    private final Map<Property<?>, List<DataObserver<?>>> observers = new HashMap<>();

    public SdkConfiguration(SharedPreferences prefs, Object... modules) {
        this.prefs = prefs;
        this.modules = Arrays.asList(modules);
    }

    public <T> T getProperty(Property<T> key) {
        // A value set to null stays here, so the read gives null rather than the default until the
        // process ends.
        if (values.containsKey(key)) return key.type.cast(values.get(key));
        if (prefs != null && prefs.contains(key.name)) return key.decode(prefs.getString(key.name, null));
        return key.defaultValue;
    }

    public <T> SdkConfiguration setProperty(Property<T> key, T value) {
        return set(key, value);
    }

    /**
     * The observer hears the current value at once, then each value set later.
     */
    public <T> void addObserver(Property<T> key, DataObserver<T> observer) {
        observers.computeIfAbsent(key, k -> new ArrayList<>()).add(observer);
        observer.update(getProperty(key));
    }

    public <T> void removeObserver(Property<T> key, DataObserver<T> observer) {
        // An unknown key or observer is ignored.
        observers.getOrDefault(key, new ArrayList<>()).remove(observer);
    }

    public <M> M getModule(Class<M> type) {
        // First match wins; a module passed as null is never an instance.
        for (Object module : modules) if (type.isInstance(module)) return type.cast(module);
        return null;
    }

    /**
     * Sets each of this configuration's values on the given store.
     */
    public void applyTo(SdkConfiguration store) {
        for (Map.Entry<Property<?>, Object> e : values.entrySet()) store.set(e.getKey(), e.getValue());
    }

    @SuppressWarnings("unchecked")
    private SdkConfiguration set(Property<?> key, Object value) {
        values.put(key, value);
        if (prefs != null && key.isStored()) {
            // Null removes the stored key, so after a restart the default comes back.
            if (value == null) prefs.edit().remove(key.name).apply();
            else prefs.edit().putString(key.name, String.valueOf(value)).apply();
        }
        // Iterates a copy, so an observer may add or remove observers from within update.
        for (DataObserver<?> observer : new ArrayList<>(observers.getOrDefault(key, new ArrayList<>()))) {
            ((DataObserver<Object>) observer).update(value);
        }
        return this;
    }
}
