/*
 * Takes a single argument at invoke time and sends it to one of three targets picked by kind. Kind
 * 0 treats the argument as AdapterExpirationInfo for BannerAd.onAdapterExpired, kind 1 treats it
 * as a CachedInstance to describe, and any other kind takes the remaining path.
 */
package com.weldedor.android.xmediator.core.banner;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo;
import com.inmobi.media.d70;
import com.inmobi.media.l70;
import com.weldedor.android.xmediator.core.internal.InstanceCache2;
import com.weldedor.android.xmediator.core.internal.CachedInstance;

import kotlin.jvm.functions.Function1;

// Deferred call whose target is chosen by kind.
public final class BannerExpirationCall implements Function1 {
    public final int kind;
    public BannerExpirationCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object p1) {
        // Each branch casts p1 to the type its target expects. A caller must therefore pair kind
        // with a matching argument, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return BannerAd.onAdapterExpired((AdapterExpirationInfo) p1);
            case 1:
                return InstanceCache2.describeInstance((CachedInstance) p1);
            default:
                return d70.c((l70) p1);
        }
    }
}
