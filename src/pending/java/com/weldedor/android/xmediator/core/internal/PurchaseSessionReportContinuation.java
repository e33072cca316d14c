/*
 * Continuation for PurchaseReporter.report: it carries the session key, purchase report, adapter
 * record, user properties, analytics handle and two flags across suspension, then re-enters report
 * when resumed.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.UserProperties;

import unnamed.Continuation3;

public final class PurchaseSessionReportContinuation extends Continuation3 {
    public final PurchaseReporter owner;
    public int resumeState;
    public Object result;
    public String sessionKey;
    public ReportedPurchase purchaseReport;
    public AdapterRecord adapterRecord;
    public UserProperties userProperties;
    public AnalyticsHandle analyticsHandle;
    public boolean flagOne;
    public boolean flagTwo;

    public PurchaseSessionReportContinuation(PurchaseReporter owner, Continuation3 sc) {
        super(sc);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on resumeState is set before report is called again with a null first
        // argument and this object as the continuation.
        this.resumeState |= Integer.MIN_VALUE;
        return owner.report(null, this);
    }
}
