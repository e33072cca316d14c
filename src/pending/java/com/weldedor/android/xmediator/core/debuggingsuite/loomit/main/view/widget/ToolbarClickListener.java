/*
 * Sends a View click by kind. Kind 0 passes the target as a Function0 to
 * LoomitToolbar.onToolbarActionClicked, and every other kind passes it, cast to sa, to sa.j.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view.widget;

import android.view.View;

import io.didomi.sdk.sa;

import kotlin.jvm.functions.Function0;

public final class ToolbarClickListener implements View.OnClickListener {
    public final Object target;
    // Selects which handler the click is routed to.
    public final int kind;

    public ToolbarClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                LoomitToolbar.onToolbarActionClicked((Function0) target, view);
                break;
            // A non-zero kind never fails on its value alone; only the cast to sa can throw.
            default:
                sa.j((sa) target, view);
                break;
        }
    }
}
