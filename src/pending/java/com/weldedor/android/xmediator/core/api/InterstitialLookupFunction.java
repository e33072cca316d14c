/*
 * Deferred callback over one captured string. Selector 0 yields InterstitialAds.showMessage and
 * every other value yields GlobalCircuitBreaker.openRejectMessage, and either is computed only
 * when invoke() runs.
 */
package com.weldedor.android.xmediator.core.api;

import com.weldedor.android.xmediator.core.internal.GlobalCircuitBreaker;

import kotlin.jvm.functions.Function0;

public final class InterstitialLookupFunction implements Function0 {
    // Selects which merged lambda body invoke() runs.
    public final int selector;
    public final String argument;

    public InterstitialLookupFunction(String str, int i) {
        this.selector = i;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        String str = this.argument;
        switch (i) {
            case 0:
                return InterstitialAds.showMessage(str);
            default:
                // Every selector other than 0 reaches this branch, so a mistyped selector returns
                // this text instead of throwing.
                return GlobalCircuitBreaker.openRejectMessage(str);
        }
    }
}
