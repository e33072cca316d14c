/*
 * Routes a view click to one of two handlers based on kind. With kind 0 the stored target is a
 * Function0 handed, along with the clicked view, to AdRepositoryMetricsCardView.onCardClick. Any
 * other kind treats the target as the LoomitDebuggingSuiteActivity that owns the click.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component;

import android.view.View;

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view.LoomitDebuggingSuiteActivity;

import kotlin.jvm.functions.Function0;

// Click listener whose target is chosen by kind.
public final class MetricsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public MetricsClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View p1) {
        // Both branches forward the clicked view unchanged, and only the cast of target differs
        // between them.
        switch (kind) {
            case 0:
                AdRepositoryMetricsCardView.onCardClick((Function0) this.target, p1);
                break;
            default:
                LoomitDebuggingSuiteActivity.onViewClick((LoomitDebuggingSuiteActivity) this.target, p1);
                break;
        }
    }
}
