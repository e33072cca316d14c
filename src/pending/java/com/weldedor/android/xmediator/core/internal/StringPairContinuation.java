/*
 * Suspended state for DefaultBiddersSyncManager.fetchFromCache, with a cacheKey slot beside the
 * resume value and label. Resuming re-enters fetchFromCache with null for both String arguments
 * and this object as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationCallback;
import unnamed.ContinuationImpl;

public final class StringPairContinuation extends ContinuationImpl {
    public String cacheKey;
    public Object result;
    public int label;
    public final DefaultBiddersSyncManager manager;

    public StringPairContinuation(DefaultBiddersSyncManager defaultBiddersSyncManager, ContinuationCallback continuationCallback1) {
        super(continuationCallback1);
        this.manager = defaultBiddersSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the label so the resumed call continues from the saved state
        this.label |= Integer.MIN_VALUE;
        return this.manager.fetchFromCache((String) null, (String) null, this);
    }
}
