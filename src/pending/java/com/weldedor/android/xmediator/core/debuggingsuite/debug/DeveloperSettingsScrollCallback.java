/*
 * Used as a two-argument scroll callback. It launches a coroutine tied to the captured
 * DeveloperSettingsScreen and the scroll view, then returns Unit.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.CoroutineBuilders;

public final class DeveloperSettingsScrollCallback implements Function2 {
    public final DeveloperSettingsScreen screen;
    public DeveloperSettingsScrollCallback(DeveloperSettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(final Object scrollView,final Object scrollY) {
        // The first argument must be a View, or this cast throws before the coroutine starts.
        CoroutineBuilders.launch(new DeveloperSettingsScreen$setupScrollView$8$1$1$1(screen, (View) scrollView, null));
        return Unit.INSTANCE;
    }
}
