/*
 * Defers producing a message from the stored text until invoke is called. Kind 0 calls
 * NativeAds.adUnitMessage.
 */
package com.weldedor.android.xmediator.core.api;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

// Deferred call whose target is chosen by kind.
public final class NativeAdCall implements Function0 {
    public final int kind;
    public final String text;
    public NativeAdCall(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return NativeAds.adUnitMessage(this.text);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
