/*
 * Immutable dp size; the private constructor leaves dp() as the only way to create one.
 */
package com.misarel.mx.android;

/**
 * A size in density-independent pixels.
 */
public final class DimensValue {
    private final float dp;

    private DimensValue(float dp) {
        this.dp = dp;
    }

    public static DimensValue dp(float dp) {
        return new DimensValue(dp);
    }
}
