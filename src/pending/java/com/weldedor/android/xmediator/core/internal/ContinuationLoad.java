/*
 * Resume state for ReportApi.loadAd: result keeps the resumed value, label the resume point, and
 * data a PlacementId kept across the suspension. invokeSuspend calls loadAd again with a null
 * request and null strings and hands over itself, so loadAd continues from this saved state.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation;
import unnamed.ContinuationImpl;

public final class ContinuationLoad extends ContinuationImpl {
    public Object result;
    public int label;
    public PlacementId data;
    public final ReportApi reportApi;
    public ContinuationLoad(final ReportApi reportApi, final Continuation continuation) {
        super(continuation);
        this.reportApi = reportApi;
    }
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        final int n = this.label;
        // The sign bit marks a resumed call
        this.label = (n | 0x80000000);
        return this.reportApi.loadAd((AdLoadRequest)null, (String)null, (String)null, (Continuation)this);
    }
}
