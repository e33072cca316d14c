/*
 * Defers building a message from one captured boolean until invoke is called: kind 0 asks
 * EventViewerDetailActivity.Companion.creationMessage, and any other kind asks
 * BannerVisibilityHandler.visibilityMessage.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.detail;

import com.weldedor.android.xmediator.core.internal.BannerVisibilityHandler;

import kotlin.jvm.functions.Function0;

// Shared lambda class: kind selects which message is built.
public final class EventViewerDetailSupplier implements Function0 {
    public final int kind;
    public final boolean value;

    /**
     * Both fields are fixed here, so every invoke call builds its message from the same boolean.
     */
    public EventViewerDetailSupplier(boolean value, int i) {
        kind = i;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 :
                return EventViewerDetailActivity.Companion.creationMessage(value);
            default :
                return BannerVisibilityHandler.visibilityMessage(value);
        }
    }
}
