/*
 * Keeps the paused state of resolveResult. invokeSuspend stores the resumed value, sets label's
 * sign bit and calls resolveResult again with this object.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.kb0;

// Suspend state of WaterfallResolver.resolveResult.
public final class ContinuationOfWaterfallResolver extends kb0 {

    /**
     * The placement, instances result, state, phase and current placement, kept across suspension
     * points so resolveResult can resume with them.
     */
    public AdPlacement placement;
    public WaterfallInstancesResult instancesResult;
    public Object spilledValue;
    public WaterfallState state;
    public Phase phase;
    public AdPlacement currentPlacement;

    public Object result;
    public int label;

    public final WaterfallResolver owner;

    public ContinuationOfWaterfallResolver(WaterfallResolver adPlacementResolverImpl, kb0 continuation) {
        super(continuation);
        owner = adPlacementResolverImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.resolveResult((AdPlacement) null, (Phase) null, (WaterfallInstancesResult) null, this);
    }
}
