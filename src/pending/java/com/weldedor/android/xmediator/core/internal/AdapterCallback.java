package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationCallback;

/**
 * Callback with a suspending method that receives [AdLoadData] and a synchronous method that
 * receives an error message.
 */
public interface AdapterCallback {
    /**
     * Suspending method. It may return COROUTINE_SUSPENDED and deliver its result later through
     * the continuation.
     */
    public abstract Object loadAd(AdLoadData adLoadData, ContinuationCallback continuationCallback);

    public abstract void reportError(String string);
}
