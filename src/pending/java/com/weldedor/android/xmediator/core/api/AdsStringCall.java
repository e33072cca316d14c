/*
 * Wraps a string and a selector as a Function0, so the message is produced only when invoke is
 * called. Kind 0 routes the text to InterstitialAds.adUnitMessage, kind 1 to
 * StringLogFormatter.format, and any other value to HostPingCheck.describe.
 */
package com.weldedor.android.xmediator.core.api;

import com.weldedor.android.xmediator.core.internal.StringLogFormatter;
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
            case 0:
                return InterstitialAds.adUnitMessage(this.text);
            case 1:
                return StringLogFormatter.format(this.text);
            // Every kind outside 0 and 1, including negative values, lands here.
            default:
                return HostPingCheck.describe(text);
        }
    }
}
