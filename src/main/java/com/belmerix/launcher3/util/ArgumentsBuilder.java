/*
 * Each put writes into one bundle and returns the builder for chaining. build returns that same
 * bundle, not a copy.
 */
package com.belmerix.launcher3.util;

import android.os.Bundle;

/**
 * Builds a fragment's arguments bundle by chained puts.
 */
public class ArgumentsBuilder {
    private final Bundle mArgs = new Bundle();

    public ArgumentsBuilder putString(String key, String value) {
        mArgs.putString(key, value);
        return this;
    }

    public ArgumentsBuilder putInt(String key, int value) {
        mArgs.putInt(key, value);
        return this;
    }

    public Bundle build() {
        return mArgs;
    }
}
