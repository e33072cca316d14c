/*
 * Maps a banner request event, by its ordinal, to the cancel policy that follows it. One shared
 * instance is used, and the mapper can return itself as the next policy.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import unnamed.WhenBranches;

public final class BannerCancelPolicyMapper implements CancelPolicy {
    public static final BannerCancelPolicyMapper INSTANCE = new BannerCancelPolicyMapper();

    @Override
    public final CancelPolicy next(Object event) {
        BannerRequestEvent requestEvent = (BannerRequestEvent) event;
        switch (requestEvent.ordinal()) {
            case 0:
                // For ordinal 0 the answer depends on a feature toggle: when it is on there is no
                // next policy (null), otherwise this same mapper stays in charge.
                if (XMediatorToggles.INSTANCE.getBannerRequestCancellingFixEnabled$com_weldedor_android_xmediator_core()) {
                    return null;
                }
                return INSTANCE;
            case 1:
                return DeferredCancelPolicy.INSTANCE;
            case 2:
            case 3:
            // Ordinals 2, 3 and 4 all lead to immediate cancelling.
            case 4:
                return ImmediateCancelPolicy.INSTANCE;
            default:
                WhenBranches.noBranchMatched();
                return null;
        }
    }
}
