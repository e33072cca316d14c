/*
 * Defers building an interstitial-related string until invoke runs, as a Function0. The stored
 * text goes to InterstitialAds.placementMessage when kind is 0 and to StringLogSource.message for
 * every other kind value.
 */
package com.weldedor.android.xmediator.core.api;

import com.weldedor.android.xmediator.core.internal.StringLogSource;

import kotlin.jvm.functions.Function0;

// Deferred call whose target is chosen by kind.
public final class InterstitialStringCall implements Function0 {
    public final int kind;
    public final String text;
    public InterstitialStringCall(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched exactly, so kind 1, 7 or -1 all take the StringLogSource path.
        switch (kind) {
            case 0:
                return InterstitialAds.placementMessage(this.text);
            default:
                return StringLogSource.message(text);
        }
    }
}
