package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adquality.view;

import android.view.View;

import com.inmobi.media.m30;

import io.didomi.sdk.i3;
import io.didomi.sdk.q9;
import io.didomi.sdk.v9;

import kotlin.jvm.functions.Function1;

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
        // Kinds 0 to 2 are matched exactly and every other value takes the default branch. A
        // target that does not match its kind fails only when clicked.
        switch (kind) {
            case 0 :
                AdQualityActivity.onAdQualityViewClick((AdQualityActivity) target, view);
                return;
            case 1 :
                m30.b((Function1) target, view);
                return;
            case 2 :
                q9.d((i3) target, view);
                return;
            default :
                v9.f((v9) target, view);
                return;
        }
    }
}
