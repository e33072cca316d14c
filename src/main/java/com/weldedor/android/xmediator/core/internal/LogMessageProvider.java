/*
 * Deferred log message whose text is chosen by kind when invoke runs.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class LogMessageProvider implements Function0 {
    public final int kind;
    public final String message;

    public LogMessageProvider(String str, int i) {
        this.kind = i;
        this.message = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        String str = this.message;
        // Every kind produces "Updating user id to: " followed by the message.
        switch (i) {
            default:
                return "Updating user id to: ".concat(str);
        }
    }
}
