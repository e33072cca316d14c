/*
 * Saved-state record for one suspended call of ImpressionRepository.deleteOldestImpressions. Each
 * resume stores the result and calls that method again with this object.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import unnamed.Continuation3;

/** Continuation for [ImpressionRepository.deleteOldestImpressions]; persists `adType` and `index`. */
public final class AdTypeContinuation3 extends Continuation3 {
    public AdType adType;
    public int index;
    public Object result;
    public int resultFlags;
    public final ImpressionRepository owner;

    public AdTypeContinuation3(ImpressionRepository impressionRepository, Continuation3 continuation) {
        super(continuation);
        this.owner = impressionRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as a resume. By Kotlin's continuation convention, the owner
        // then reads adType and index from these fields instead of from the null and 0 arguments.
        this.resultFlags |= Integer.MIN_VALUE;
        return owner.deleteOldestImpressions((AdType) null, 0, (Continuation3) this);
    }
}
