/*
 * Deferred supplier that picks one of three helpers by kind and calls it with the two stored
 * objects only when invoked.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import unnamed.HttpResponse;
import unnamed.HttpUrl;

public final class DeferredAction2 implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredAction2(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the host failover message for a URL and a response, kind 1 the rule
        // evaluation message, and any other kind the detector's resumed-activity description. A
        // mismatched object fails its cast only here.
        switch (this.kind) {
            case 0:
                return HostFailoverHandler.noHeaderMessage((HttpUrl) first, (HttpResponse) second);
            case 1:
                return TrackerMessages.evaluationMessage((RuleConfig) first, (EvaluationContext) second);
            default:
                return FullscreenDetector.describeResumed((FullscreenDetector) first, (Activity) second);
        }
    }
}
