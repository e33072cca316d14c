package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adquality.view;

import android.view.View;

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adquality.presentation.IntegrationTool;

// Shared lambda class: kind selects which handler receives the click.
public final class AdQualityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AdQualityClickListener(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Target must match the kind or the cast throws on click.
        switch (kind) {
            case 0 :
                AdQualityActivity.Companion.onIntegrationToolClick((IntegrationTool) target, view);
                return;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
