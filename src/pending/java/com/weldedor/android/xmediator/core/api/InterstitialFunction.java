/*
 * Deferred callback over one captured string. invoke() returns InterstitialAds.loadMessage for
 * selector 0 and GlobalCircuitBreaker.successClosingMessage for any other selector, so an unknown
 * selector never throws.
 */
package com.weldedor.android.xmediator.core.api;

import com.weldedor.android.xmediator.core.internal.GlobalCircuitBreaker;

import kotlin.jvm.functions.Function0;

public final class InterstitialFunction implements Function0 {
    // Selects which merged lambda body invoke() runs.
    public final int selector;
    public final String argument;

    /**
     * The string comes before the selector here, the reverse of the Object-based callbacks.
     */
    public InterstitialFunction(String str, int i) {
        this.selector = i;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        String str = this.argument;
        switch (i) {
            case 0:
                return InterstitialAds.loadMessage(str);
            default:
                return GlobalCircuitBreaker.successClosingMessage(str);
        }
    }
}
