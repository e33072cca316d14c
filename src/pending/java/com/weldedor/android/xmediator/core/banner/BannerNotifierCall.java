/*
 * Captures two objects and a selector so that a notifier call can run later as a Function0. Kind 0
 * passes a banner notifier and its listener, kind 1 passes the health-check badge notifier and an
 * Activity, and kind 2 passes a fullscreen notifier and its listener. Any other kind passes a
 * bid-params loader and its BidParams. The caller fixes the meaning of first and second when it
 * picks kind, because both fields are stored untyped.
 */
package com.weldedor.android.xmediator.core.banner;

import android.app.Activity;

import com.weldedor.android.xmediator.core.api.BannerAds;
import com.weldedor.android.xmediator.core.api.FullscreenListener;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.badge.DefaultHealthCheckBadgeNotifier;
import com.weldedor.android.xmediator.core.fullscreen.FullscreenEventNotifier;
import com.weldedor.android.xmediator.core.internal.BidParams;
import com.weldedor.android.xmediator.core.internal.ServerBidParamsLoader;

import kotlin.jvm.functions.Function0;

// Deferred call whose target is chosen by kind.
public final class BannerNotifierCall implements Function0 {
    public final int kind;
    /**
     * Receiver of the chosen static call: a BannerEventNotifier, DefaultHealthCheckBadgeNotifier,
     * FullscreenEventNotifier or ServerBidParamsLoader, depending on kind.
     */
    public final Object first;
    /**
     * Argument paired with first: a listener, an Activity or BidParams, depending on kind.
     */
    public final Object second;
    public BannerNotifierCall(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Both fields are cast here. A kind that does not match the stored types fails with
        // ClassCastException only when invoke runs, not when the object is built.
        switch (kind) {
            case 0:
                return BannerEventNotifier.notifyListener((BannerEventNotifier) this.first, (BannerAds.Listener) this.second);
            case 1:
                return DefaultHealthCheckBadgeNotifier.showBadge((DefaultHealthCheckBadgeNotifier) this.first, (Activity) this.second);
            case 2:
                return FullscreenEventNotifier.notifyListener((FullscreenEventNotifier) this.first, (FullscreenListener) this.second);
            default:
                return ServerBidParamsLoader.loadParams((ServerBidParamsLoader) first, (BidParams) second);
        }
    }
}
