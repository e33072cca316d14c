/*
 * Declares two continuation-passing lookups returning Object: find takes an AdQuery, and findNext
 * takes an AdRequest2.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationCallback;

public interface AdSelector {
    Object find(AdQuery query, ContinuationCallback continuationCallback);

    Object findNext(AdRequest2 adRequest2, ContinuationCallback continuationCallback);
}
