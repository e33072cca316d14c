/*
 * Wraps a string and a selector as a Function0, so the message is produced only when invoke is
 * called. Every kind routes the text to HostPingCheck's successful-ping message.
 */
package com.weldedor.android.xmediator.core.api;

import com.weldedor.android.xmediator.core.internal.HostPingCheck;

import kotlin.jvm.functions.Function0;

// Deferred call whose target is chosen by kind.
public final class AdsStringCall implements Function0 {
    public final int kind;
    public final String text;
    public AdsStringCall(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Every kind, including negative values, lands here.
            default:
                return HostPingCheck.Companion.successMessage(text);
        }
    }
}
