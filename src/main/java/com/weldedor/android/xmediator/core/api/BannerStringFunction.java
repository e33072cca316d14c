package com.weldedor.android.xmediator.core.api;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback that builds a banner-related value from one captured string, chosen by
 * selector.
 */
public final class BannerStringFunction implements Function0 {
    // Selects which merged lambda body invoke() runs.
    public final int selector;
    public final String argument;

    public BannerStringFunction(String str, int i) {
        this.selector = i;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        String str = this.argument;
        switch (i) {
            // Every selector lands here. With "abc" it returns "abc - HTML not available yet". A null argument throws NullPointerException.
            default:
                return str.concat(" - HTML not available yet");
        }
    }
}
