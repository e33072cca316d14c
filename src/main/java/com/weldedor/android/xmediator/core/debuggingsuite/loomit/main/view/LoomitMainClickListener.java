package com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view;

import android.view.View;

/**
 * Click router; kind picks the handler, and target is cast to that handler's type when the click
 * arrives.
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
        switch (kind) {
            case 0:
                ((LoomitDebuggingSuiteActivity) target).onIntegrationReportClick(view);
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
