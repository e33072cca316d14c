/*
 * Orders logging Level values by ascending getVerbosity. Passing any other non-null type fails the
 * cast with ClassCastException.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Level;

import java.util.Comparator;

import unnamed.IntComparisons;

public final class LevelVerbosityComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return IntComparisons.compare(((Level) obj).getVerbosity(), ((Level) obj2).getVerbosity());
    }
}
