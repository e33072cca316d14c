package com.weldedor.android.xmediator.core.api;

import com.inmobi.media.k30;

import kotlin.jvm.functions.Function0;

import unnamed.StringFormatter2;

/**
 * A no-argument callback over one captured string. The selector chooses between the native show
 * message and two other texts.
 */
public final class PreloadedAdFunction implements Function0 {
    // Selects which merged lambda body invoke() runs.
    public final int selector;
    public final String argument;

    public PreloadedAdFunction(String str, int i) {
        this.selector = i;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        String str = this.argument;
        switch (i) {
            case 0:
                return NativeAds.showMessage(str);
            case 1:
                return k30.h(str);
            // Any selector other than 0 or 1 lands here and builds the removal text around the
            // key.
            default:
                return StringFormatter2.concat("MaxPreloadedAd: Instance Key: ", str, " removed");
        }
    }
}
