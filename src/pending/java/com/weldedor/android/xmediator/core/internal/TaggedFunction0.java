/*
 * Zero-argument message supplier picked by kind: 0 returns
 * ImpressionMetricsReporter.returnedMessage for target as an ImpressionReport and value as an
 * ImpressionEvent, any other kind formats the MaxError in value through the MaxAdapterLogger in
 * target. No text is built until invoke runs.
 */
package com.weldedor.android.xmediator.core.internal;

import com.applovin.mediation.MaxError;

import kotlin.jvm.functions.Function0;

import unnamed.MaxAdapterLogger;

public final class TaggedFunction0 implements Function0 {
    public final int kind;
    public final Object target;
    public final Object value;

    public TaggedFunction0(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.value = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ImpressionMetricsReporter.returnedMessage((ImpressionReport) this.target, (ImpressionEvent) this.value);
            default:
                MaxError maxError = (MaxError) this.value;
                // For code 3 and message "x" the text is "Fail to Load. { Code: 3, Message: x }".
                return ((MaxAdapterLogger) this.target).formatMessage("Fail to Load. { Code: " + maxError.getCode() + ", Message: " + maxError.getMessage() + " }");
        }
    }
}
