/*
 * Turns a cache status into readable text: the shared empty-sequence instance, or an empty or
 * missing cache together with its index.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n1;

public abstract class SequenceCacheStatus {

    @Override
    public final String toString() {
        // The shared instance is matched by equals before the subtype tests.
        if (equals(EmptySequence.instance)) {
            return "Empty sequence";
        }
        if (this instanceof EmptyCache) {
            return "Empty cache at index " + ((EmptyCache) this).index;
        }
        if (this instanceof MissingCache) {
            return "Missing cache at index " + ((MissingCache) this).index;
        }
        n1.h();
        return null;
    }
}
