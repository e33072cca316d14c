/*
 * Keeps the paused state of initWaterfall. invokeSuspend stores the resumed value, sets label's
 * sign bit and calls initWaterfall again with this object.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.kb0;

// Suspend state of AdWaterfallLoader.initWaterfall.
public final class ContinuationOfWaterfallLoader extends kb0 {

    /**
     * The resolve data, waterfall, loader and current resolve data, saved across suspension
     * points.
     */
    public WaterfallResolveData resolveData;
    public Waterfall3 waterfall;
    public AdWaterfallLoader loader;
    public WaterfallResolveData currentResolveData;

    public Object result;
    public int label;
    public final AdWaterfallLoader owner;

    public ContinuationOfWaterfallLoader(AdWaterfallLoader adWaterfallLoader, kb0 continuation) {
        super(continuation);
        owner = adWaterfallLoader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.initWaterfall(null, this);
    }
}
