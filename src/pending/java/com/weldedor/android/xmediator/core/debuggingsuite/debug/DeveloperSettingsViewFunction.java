/*
 * Adapts the two-argument Kotlin function interface to DeveloperSettingsScreen.onValueSelected. It
 * casts its arguments to a View and a String and returns the handler's result.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class DeveloperSettingsViewFunction implements Function2 {
    @Override
    public final Object invoke(Object view, Object value) {
        return DeveloperSettingsScreen.onValueSelected((View) view, (String) value);
    }
}
