/*
 * Pairs an AdSizeSource with a size provider and exposes the toggle that forces phone banner
 * sizes.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import kotlin.jvm.functions.Function0;

import unnamed.LambdaDispatcher;

public final class BannerSizeHolder {
    public final AdSizeSource owner;
    public final Function0 sizeProvider;

    public BannerSizeHolder(AdSizeSource adSizeSource) {
        // Every holder gets a new LambdaDispatcher(6) as its provider, since the constructor
        // accepts no other.
        Function0 function0 = new LambdaDispatcher(6);
        this.owner = adSizeSource;
        this.sizeProvider = function0;
    }

    public static final boolean isForceBannerSizePhone() {
        // The toggle is read on every call, not cached.
        return XMediatorToggles.INSTANCE.isAdRepositoryForceBannerSizePhoneEnabled$com_weldedor_android_xmediator_core();
    }
}
