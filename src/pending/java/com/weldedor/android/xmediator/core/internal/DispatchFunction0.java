/*
 * Selects one of three two-argument callbacks by index and casts first and second to the types
 * that callback needs. The casts happen only when invoke runs, so a pair of the wrong types for
 * the index throws ClassCastException then, not at construction. Any index other than 0 or 1 uses
 * LogPrefix.prefixed.
 */
package com.weldedor.android.xmediator.core.internal;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DispatchFunction0 implements Function0 {
    public final int index;
    public final Object first;
    public final Object second;

    public DispatchFunction0(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Object second = this.second;
        Object first = this.first;
        switch (index) {
                case 0:
                        return IafFullscreenLoadable.nextAdDescription((LoadableState) first, (IafFullscreenLoadable) second);
                case 1:
                        return CreativeDetection.detectingView((AppLovinCreativeDetector) first, (View) second);
                default:
                        return LogPrefix.prefixed((String) first, (Function0) second);
        }
    }
}
