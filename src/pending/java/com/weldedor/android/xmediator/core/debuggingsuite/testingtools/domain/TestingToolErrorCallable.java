/*
 * Holds one exception and builds a message for it only when invoke is called. Kind 0 uses
 * GoogleTestingTool.formatAdInspectorFailure, and every other kind uses
 * ConfigFetcher.logFallbackRequestFailure, whose result becomes the return value.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain;

import com.weldedor.android.xmediator.core.internal.ConfigFetcher;

import kotlin.jvm.functions.Function0;

public final class TestingToolErrorCallable implements Function0 {

    public final Exception exception;
    // Selects which message producer is invoked.
    public final int kind;

    public TestingToolErrorCallable(Exception exception, int kind) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Exception exception = this.exception;
        switch (kind) {
            case 0:
                String formatAdInspectorFailure = TestingTool.GoogleTestingTool.formatAdInspectorFailure(exception);
                return formatAdInspectorFailure;
            // Every non-zero kind, negative ones included, reaches this producer rather than
            // throwing.
            default:
                String logFallbackRequestFailure = ConfigFetcher.logFallbackRequestFailure(exception);
                return logFallbackRequestFailure;
        }
    }
}
