package com.weldedor.android.xmediator.core.api;

import com.weldedor.android.xmediator.core.internal.LoadedAdRegistry;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback over one captured string. The selector picks the native load or registry
 * removal log text.
 */
public final class NativeFunction implements Function0 {
    // Selects which merged lambda body invoke() runs.
    public final int selector;
    public final String argument;

    public NativeFunction(String str, int i) {
        this.selector = i;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        String str = this.argument;
        switch (i) {
            case 0:
                return NativeAds.loadMessage(str);
            case 1:
                return LoadedAdRegistry.removingAdMessage(str);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
