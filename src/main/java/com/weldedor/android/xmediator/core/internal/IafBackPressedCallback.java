/*
 * Back-press callback, created enabled (true passed to OnBackPressedCallback). Its handler only logs the warning
 * "#onBackPressed()" under the IAFBackgroundActivity tag and does nothing else.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

import androidx.activity.OnBackPressedCallback;

public final class IafBackPressedCallback extends OnBackPressedCallback {
    @Override
    public final void handleOnBackPressed() {
        LazyLogger.warning("IAFBackgroundActivity", (Function0<String>) () -> handleOnBackPressed$lambda$0());
    }

    public IafBackPressedCallback() {
        super(true);
    }

    public static final String handleOnBackPressed$lambda$0() {
        return "#onBackPressed()";
    }
}
