/*
 * Immutable channel mask: without copies the current exclusion set, adds the given channels
 * (duplicates collapse in the HashSet) and returns a new mask, so ALL and any shared mask stay
 * unchanged.
 */
package com.misarel.mx.java;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The log channels that are written: all of them but those taken out.
 */
public final class LogChannelMask {
    public static final LogChannelMask ALL = new LogChannelMask(Collections.emptySet());

    private final Set<Enum<?>> excluded;

    private LogChannelMask(Set<Enum<?>> excluded) {
        this.excluded = excluded;
    }

    public LogChannelMask without(Enum<?>... channels) {
        Set<Enum<?>> set = new HashSet<>(excluded);
        set.addAll(Arrays.asList(channels));
        return new LogChannelMask(set);
    }
}
