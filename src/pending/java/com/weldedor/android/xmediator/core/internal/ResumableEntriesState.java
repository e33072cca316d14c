/*
 * Suspension state for ReportGenerator.loadReportRows, in which timestamp, iterator and entries
 * carry their values across suspensions. invokeSuspend records the result, flags state with the
 * sign bit, and re-enters loadReportRows with this object so the call resumes from those fields.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Iterator;
import java.util.Map;

import unnamed.ContinuationImpl;

public final class ResumableEntriesState extends ContinuationImpl {
    public long timestamp;
    public Iterator iterator;
    public Map entries;
    public java.lang.Object result;
    public int state;
    public final com.weldedor.android.xmediator.core.internal.ReportGenerator owner;

    public ResumableEntriesState(com.weldedor.android.xmediator.core.internal.ReportGenerator owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.loadReportRows(this);
    }
}
