package com.weldedor.android.xmediator.core.api;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback over one captured string. Selector 0 gives the native show message.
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
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
