/*
 * A suspend-style lookup contract: find resolves a FinderQuery and findNext resolves a NextQuery,
 * each through the given continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.l91;

public interface Finder {
    Object find(FinderQuery criteria, l91 continuation);

    Object findNext(NextQuery criteria, l91 continuation);
}
