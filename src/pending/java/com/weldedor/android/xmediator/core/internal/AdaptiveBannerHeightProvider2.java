/*
 * Computes a banner height from a width, scaling within three width bands and using fixed heights
 * between them. It returns 0 whenever the adaptive banner toggle is off.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import unnamed.MathRounding;

public final class AdaptiveBannerHeightProvider2 implements BannerHeightCalculator {
    @Override
    public final int getBannerHeight(int width) {
        if (!XMediatorToggles.INSTANCE.isAdMobAdaptiveBannerEnabled$com_weldedor_android_xmediator_core()) {
            return 0;
        }
        // Heights scale with the width from the 728x90, 468x60 and 320x50 banner sizes.
        if (width > 655) {
            // For example, width 800 gives 800/728*90 ≈ 98.9, which rounds to 99.
            return MathRounding.roundToInt(((float) width) / 728.0f * 90.0f);
        }
        if (width > 632) {
            return 81;
        }
        if (width > 526) {
            // For example, width 500 gives 500/468*60 ≈ 64.1, which rounds to 64.
            return MathRounding.roundToInt(((float) width) / 468.0f * 60.0f);
        }
        if (width > 432) {
            return 68;
        }
        // Also covers zero and negative widths: 0 gives 0, and 360 gives 56.25, which rounds to
        // 56.
        return MathRounding.roundToInt(((float) width) / 320.0f * 50.0f);
    }
}
