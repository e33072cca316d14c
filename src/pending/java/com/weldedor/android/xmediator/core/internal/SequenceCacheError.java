/*
 * Base of the sequence-cache errors, giving each case readable text. It covers the EmptySequence
 * singleton, plus EmptyCache and MissingCache, which also report the index where the problem
 * occurred.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.MiscUtils;

public abstract class SequenceCacheError {
    @Override
    public final String toString() {
        if (equals(EmptySequence.INSTANCE)) {
            return "Empty sequence";
        }
        if (this instanceof EmptyCache) {
            return "Empty cache at index " + ((EmptyCache) this).index;
        }
        if (this instanceof MissingCache) {
            return "Missing cache at index " + ((MissingCache) this).index;
        }
        // Any other subclass reaches noWhenBranchMatched; null comes back only if that call
        // returns.
        MiscUtils.noWhenBranchMatched();
        return null;
    }
}
