package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.detail;

import com.weldedor.android.xmediator.core.internal.BannerVisibilityHandler;

import kotlin.jvm.functions.Function0;

// Shared lambda class: kind selects which message is built.
public final class EventViewerDetailSupplier implements Function0 {
    public final int kind;
    public final boolean value;

    public EventViewerDetailSupplier(boolean value, int i) {
        kind = i;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Every kind builds the banner visibility message.
        switch (kind) {
            default :
                return BannerVisibilityHandler.visibilityMessage(value);
        }
    }
}
