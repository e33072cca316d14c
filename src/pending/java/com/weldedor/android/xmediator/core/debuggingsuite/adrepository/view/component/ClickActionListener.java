/*
 * Routes a view click to one of three handlers chosen by the type code, passing along the untyped
 * target object and the clicked view. The target is stored as Object and cast only when the click
 * arrives, so its runtime type must match what the chosen handler expects.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component;

import android.view.View;

import com.inmobi.media.m30;
import com.weldedor.android.xmediator.core.debuggingsuite.main.view.DebuggingSuiteActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// 0=AdRepositorySectionCardView, 1=DebuggingSuiteActivity, 2=m30
public final class ClickActionListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickActionListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        // Type 0 needs a Function0, type 1 needs a DebuggingSuiteActivity, and any other code
        // needs a Function1. A mismatched target throws ClassCastException on the click, not at
        // construction.
        switch (type) {
            case 0:
                AdRepositorySectionCardView.onSecondaryActionClick((Function0) target, view);
                return;
            case 1:
                DebuggingSuiteActivity.handleViewClick((DebuggingSuiteActivity) target, view);
                return;
            default:
                m30.g((Function1) target, view);
                return;
        }
    }
}
