/*
 * Self-typed base, with C the subclass, so each setter returns the subclass type and calls chain.
 * set replaces a named value; add appends to a list created on first use; apply runs a caller's
 * init on a nested configuration and returns it finished.
 */
package com.misarel.sdk.javalib.configuration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Base of the module configurations: each setter keeps its value and returns the configuration.
 */
public abstract class ModuleConfiguration<C extends ModuleConfiguration<C>> {
    private final Map<String, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    protected C set(String name, Object value) {
        values.put(name, value);
        return (C) this;
    }

    @SuppressWarnings("unchecked")
    protected C add(String name, Object value) {
        ((List<Object>) values.computeIfAbsent(name, k -> new ArrayList<>())).add(value);
        return (C) this;
    }

    protected static <T> T apply(T config, Consumer<T> init) {
        init.accept(config);
        return config;
    }
}
