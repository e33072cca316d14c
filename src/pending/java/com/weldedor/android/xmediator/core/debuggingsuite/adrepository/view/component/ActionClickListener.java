/*
 * Lets one View.OnClickListener class serve three click handlers. Each handler receives the stored
 * Function0 action together with the clicked view. The type code chosen at construction picks the
 * handler, and it cannot change afterwards because the field is final.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component;

import android.view.View;

import com.chartboost.sdk.impl.qd;

import io.didomi.sdk.ji;

import kotlin.jvm.functions.Function0;

// 0=AdRepositorySectionCardView, 1=ji, 2=qd
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Function0 action;

    public ActionClickListener(Function0 action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Function0 action = this.action;
        // Codes 0 and 1 are matched exactly. Every other code goes to qd.a, so an unexpected value
        // still produces a call rather than an error.
        switch (type) {
            case 0:
                AdRepositorySectionCardView.onActionClick(action, view);
                return;
            case 1:
                ji.d(action, view);
                return;
            default:
                qd.a(action, view);
                return;
        }
    }
}
