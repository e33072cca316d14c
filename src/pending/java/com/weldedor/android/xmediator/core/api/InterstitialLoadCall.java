/*
 * Holds a string and a selector and produces a message only when invoke runs. Kind 0 passes the
 * text to InterstitialAds.loadMessage, and any other kind passes it to StringLogBuilder.build.
 */
package com.weldedor.android.xmediator.core.api;

import com.weldedor.android.xmediator.core.internal.StringLogBuilder;

import kotlin.jvm.functions.Function0;

// Deferred call whose target is chosen by kind.
public final class InterstitialLoadCall implements Function0 {
    public final int kind;
    public final String text;
    public InterstitialLoadCall(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // No kind value is rejected, because every unmatched value falls to the default branch.
        switch (kind) {
            case 0:
                return InterstitialAds.loadMessage(this.text);
            default:
                return StringLogBuilder.build(text);
        }
    }
}
