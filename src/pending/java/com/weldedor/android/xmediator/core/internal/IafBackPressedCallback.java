/*
 * Back-press callback, created by passing true to w35. Its handler only logs the warning
 * "#onBackPressed()" under the IAFBackgroundActivity tag and does nothing else.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

import unnamed.w35;

public final class IafBackPressedCallback extends w35 {
    @Override
    public final void handleOnBackPressed() {
        LogUtils.warning("IAFBackgroundActivity", (Function0<String>) () -> handleOnBackPressed$lambda$0());
    }

    public IafBackPressedCallback() {
        super(true);
    }

    public static final String handleOnBackPressed$lambda$0() {
        return "#onBackPressed()";
    }
}
