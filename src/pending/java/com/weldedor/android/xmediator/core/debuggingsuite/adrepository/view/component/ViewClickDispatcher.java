/*
 * Folds four different click handlers into one View.OnClickListener class. The type code chosen at
 * construction decides which static handler receives the stored target and the clicked view.
 * Nothing is returned, so every branch ends the click handling.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component;

import android.view.View;

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view.LoomitDebuggingSuiteActivity;

import io.didomi.sdk.eg;
import io.didomi.sdk.ii;
import io.didomi.sdk.sf;

// 0=AdRepositoryMetricsCardView, 1=LoomitDebuggingSuiteActivity, 2=eg, 3=ii
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        // Type 0 expects an AdRepositoryMetricsCardView.Entry.CollapsibleSubheader, type 1 a
        // LoomitDebuggingSuiteActivity, type 2 an sf.a_2, and every other code an ii. The cast
        // happens on each click, so a wrong target fails only when the view is tapped.
        switch (type) {
            case 0:
                AdRepositoryMetricsCardView.onCollapsibleSubheaderClick((AdRepositoryMetricsCardView.Entry.CollapsibleSubheader) target, view);
                return;
            case 1:
                LoomitDebuggingSuiteActivity.handleClick((LoomitDebuggingSuiteActivity) target, view);
                return;
            case 2:
                eg.b((sf.a_2) target, view);
                return;
            default:
                ii.e((ii) target, view);
                return;
        }
    }
}
