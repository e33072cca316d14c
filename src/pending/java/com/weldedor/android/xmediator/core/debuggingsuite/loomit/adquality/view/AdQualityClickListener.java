package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adquality.view;

import android.view.View;

import com.applovin.impl.f1;
import com.inmobi.media.m30;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adquality.presentation.IntegrationTool;

import io.didomi.sdk.ph;

import kotlin.jvm.functions.Function1;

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
        // Kinds 0 to 2 are matched exactly. Any other value, negatives included, takes the default
        // branch, so target must match the kind or the cast throws on click.
        switch (kind) {
            case 0 :
                AdQualityActivity.onIntegrationToolClick((IntegrationTool) target, view);
                return;
            case 1 :
                f1.f((f1) target, view);
                return;
            case 2 :
                m30.a((Function1) target, view);
                return;
            default :
                ph.g((ph) target, view);
                return;
        }
    }
}
