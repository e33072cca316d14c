/*
 * Holds the resume state for AdWaterfallLoader.launchAdapter. On resume it stores the incoming
 * value and re-enters launchAdapter with a null resolution, passing itself as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class LaunchAdapterContinuation extends ContinuationImpl {
    /**
     * Keeps the latest resume value so that launchAdapter can read it after re-entering.
     */
    public Object result;
    public int label;
    public final AdWaterfallLoader loader;

    public LaunchAdapterContinuation(AdWaterfallLoader adWaterfallLoader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.loader = adWaterfallLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.loader.launchAdapter((WaterfallInstanceResolution) null, this);
    }
}
