/*
 * Builds a message from the stored text when invoke runs: every kind builds the
 * blocked-initialization literal.
 */
package com.weldedor.android.xmediator.core.api;

import kotlin.jvm.functions.Function0;

// Deferred call whose target is chosen by kind.
public final class RewardedAdCall implements Function0 {
    public final int kind;
    public final String text;
    public RewardedAdCall(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default:
                // For text "x" with kind 1, the result is "Blocked initialization of x".
                return "Blocked initialization of ".concat(text);
        }
    }
}
