package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

/**
 * Deferred description. Kind 0 uses ConfigFetcher.describe, and any other kind uses
 * ApplicationExitMapper.describe, both on the stored input.
 */
public final class LazyFactory implements Function0 {
    public final int kind;
    public final String input;
    
    public LazyFactory(String input, int kind) {
        this.kind = kind;
        this.input = input;
    }
    
    @Override
    public final Object invoke() {
        int kind = this.kind;
        String input = this.input;
        switch (kind) {
            case 0:
                return ConfigFetcher.describe(input);
            default:
                return ApplicationExitMapper.describe(input);
        }
    }
}
