/*
 * Forwards to StringFormatter2.indexOfSubList, moving the list from the first argument to the
 * last.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.List;

import unnamed.StringFormatter2;

public abstract class ListRanges {
    public static int indexOfSubList(final List list, final int n, final int n2) {
        return StringFormatter2.indexOfSubList(n, n2, list);
    }
}
