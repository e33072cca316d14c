package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

import unnamed.MiscHelpers2;

/**
 * The message text is built only when invoke runs, not when this object is created.
 */
public final class ExpirationErrorMessage implements Function0 {
    public final Throwable error;

    public ExpirationErrorMessage(Throwable $error) {
        this.error = $error;
    }

    @Override
    public final Object invoke() {
        return MiscHelpers2.appendMessage(new StringBuilder("Failed to track ad expiration event: "), this.error);
    }
}
