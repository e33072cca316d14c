package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

/**
 * Builds a message for an exception only when invoked.
 */
public final class ExceptionThunk implements Function0 {
    public final int kind;
    public final Exception exception;

    public ExceptionThunk(Exception exception, int kind) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every kind takes the WebView branch.
        switch(this.kind) {
            default: {
                return WebViewInfoProvider.errorMessage$lambda$2(this.exception);
            }
        }
    }
}
