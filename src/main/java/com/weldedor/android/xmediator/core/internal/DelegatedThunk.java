/*
 * Deferred message supplier whose kind picks the builder, applied to the two stored objects only
 * when invoke is called: 1 is the creative detector's JSON reflection error.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class DelegatedThunk implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DelegatedThunk(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Kind 0 describes a viewability configuration, kind 1 builds the reflection error text,
        // and any other kind builds the revenue text. Objects of the wrong type fail the cast only
        // at invoke time.
        switch (this.kind) {
            case 1:
                return ((AppLovinCreativeDetector) first).jsonReflectionError((Exception) second);
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
