/*
 * Function0 that defers building ApplicationExitMapper's truncation message for the stored input
 * until invoke runs. Every kind value falls to the default branch, so kind never changes the
 * result.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

/**
 * Deferred description: ApplicationExitMapper's trace truncation message on the stored input.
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
            default:
                return ApplicationExitMapper.truncationMessage(input);
        }
    }
}
