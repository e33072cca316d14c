/*
 * Defers producing a message from the stored text until invoke is called. Kind 0 calls
 * NativeAds.adUnitMessage, while every other kind calls PurchaseRepository.describe with the same
 * text.
 */
package com.weldedor.android.xmediator.core.api;

import com.weldedor.android.xmediator.core.internal.PurchaseRepository;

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
        // With kind 0 the NativeAds path runs, and with kinds such as 1 or 5 the
        // PurchaseRepository path runs.
        switch (kind) {
            case 0:
                return NativeAds.adUnitMessage(this.text);
            default:
                return PurchaseRepository.describe(text);
        }
    }
}
