package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adquality.view;

import android.view.View;

// Shared lambda class: kind selects which handler receives the click.
public final class AdQualityViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AdQualityViewClickListener(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        // A target that does not match its kind fails only when clicked.
        switch (kind) {
            case 0 :
                AdQualityActivity.Companion.onAdQualityViewClick((AdQualityActivity) target, view);
                return;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
