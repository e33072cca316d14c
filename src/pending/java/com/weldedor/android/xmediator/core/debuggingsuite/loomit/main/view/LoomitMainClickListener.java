package com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view;

import android.view.View;

import io.didomi.sdk.ig;
import io.didomi.sdk.m1;
import io.didomi.sdk.s9;

/**
 * Four-way click router; kind picks the handler, and target is cast to that handler's type when
 * the click arrives.
 */
public final class LoomitMainClickListener implements View.OnClickListener {
    public final Object target;
    // Selects which handler the click is routed to.
    public final int kind;

    public LoomitMainClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // Values of kind outside 0 to 2 are not rejected; they reach the default branch.
        switch (kind) {
            case 0:
                LoomitDebuggingSuiteActivity.onIntegrationReportClick((LoomitDebuggingSuiteActivity) target, view);
                break;
            case 1:
                ig.d((ig) target, view);
                break;
            case 2:
                m1.f((m1) target, view);
                break;
            default:
                s9.h((s9) target, view);
                break;
        }
    }
}
