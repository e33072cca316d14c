/*
 * Suspending loader that fetches its value either plainly or starting from a given CachedConfig.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation2;

public interface SuspendDataSource {
    Object load(Continuation2 continuation);

    Object loadWith(CachedConfig cachedConfig, Continuation2 continuation);
}
