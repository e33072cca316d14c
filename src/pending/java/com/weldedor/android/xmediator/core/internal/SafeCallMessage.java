/*
 * Message supplier that builds its text only when invoke runs, by passing the fixed prefix and the
 * captured throwable to MessageBuilder.describe.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

import unnamed.MessageBuilder;

/** Renders the `(HelperMethods) safeCall: <error>` log message. */
public final class SafeCallMessage implements Function0 {
    public final Throwable error;

    /**
     * @param error Throwable captured during safe execution.
     */
    public SafeCallMessage(Throwable error) {
        this.error = error;
    }

    @Override
    public final Object invoke() {
        return MessageBuilder.describe(new StringBuilder("(HelperMethods) safeCall: "), error);
    }
}
