/*
 * Maps a banner width to an adaptive AdMob banner height when a toggle enables it: widths above
 * 655 scale from 728×90, 633–655 give 81, 527–632 scale from 468×60, 433–526 give 68, smaller
 * widths scale from 320×50.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import unnamed.ColorSpaceUtils;

public final class AdMobBannerHeightCalculator implements BannerHeightCalculator {
    @Override
    public final int calculateHeight(int i) {
        // With the toggle off the height is 0. With it on, width 800 gives 800 / 728 × 90 ≈ 98.9
        // before rounding.
        if (!XMediatorToggles.INSTANCE.isAdMobAdaptiveBannerEnabled$com_weldedor_android_xmediator_core()) {
            return 0;
        }
        // Scales the height with the width, relative to the standard banner sizes
        return i > 655 ? ColorSpaceUtils.roundToInt(i / 728.0f * 90.0f) : i > 632 ? 81 : i > 526 ? ColorSpaceUtils.roundToInt(i / 468.0f * 60.0f) : i > 432 ? 68 : ColorSpaceUtils.roundToInt(i / 320.0f * 50.0f);
    }
}
