/*
 * Carries a target and three arguments into a Runnable, and when run hands them to one of three
 * static methods chosen by kind. The fields are untyped, so the caller must pair each kind with
 * matching types. A mismatch shows up only as a ClassCastException when run executes, not at
 * construction.
 */
package unnamed;

import android.app.Activity;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class DispatchRunnable25 implements Runnable {
    /**
     * 0 goes to LevelPlayNativeAd.b, 1 to MaxFullscreenAdImpl.m, and any other value to
     * MediaSourceEventListener.EventDispatcher.d.
     */
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind is the last parameter, although run checks it first.
     */
    public DispatchRunnable25(Object owner, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;
        final Object owner = this.owner;
        switch (kind) {
            case 0: {
                // Each static target takes the owning instance explicitly as its first argument,
                // followed by first, second and third in that order.
                LevelPlayNativeAd.b((LevelPlayNativeAd)owner, (AdapterNativeAdData)first, (AdapterNativeAdViewBinder)second, (AdInfo)third);
                return;
            }
            case 1: {
                MaxFullscreenAdImpl.m((MaxFullscreenAdImpl)owner, (String)first, (String)second, (Activity)third);
                return;
            }
            default: {
                // Negative values and values above 1 all reach this branch.
                MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher)owner, (MediaSourceEventListener)first, (MediaSource.MediaPeriodId)second, (MediaLoadData)third);
                return;
            }
        }
    }
}
