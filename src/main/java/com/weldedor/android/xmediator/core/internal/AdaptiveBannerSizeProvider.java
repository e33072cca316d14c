/*
 * Picks an adaptive banner height from a width in dp: 100 per 320 dp of width, never below 100,
 * capped by the smaller of 150 and a fifth of the screen height, with 50 as the floor.
 */
package com.weldedor.android.xmediator.core.internal;

import android.content.Context;

import com.drabenex.xmediator.core.api.Banner;

import kotlin.math.MathKt;

/**
 * Computes adaptive banner sizes based on the device screen size.
 */
public final class AdaptiveBannerSizeProvider implements BannerSizeProvider {
    public final Context context;

    public AdaptiveBannerSizeProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Banner.Size sizeFor(Integer maxWidth) {
        // A null maxWidth falls back to the screen width in dp; the chosen width and the original
        // maxWidth are both passed into the result.
        int adWidth = maxWidth != null ? maxWidth.intValue() : MathKt.roundToInt((float) context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density);
        int maxAdHeight = MathKt.roundToInt((float) MathKt.roundToInt((float) context.getResources().getDisplayMetrics().heightPixels / context.getResources().getDisplayMetrics().density) * 0.2f);

        int heightToWidthRatio = 100;
        // Example: width 400 gives 125; with a screen 800 dp tall the cap is min(150, 160) = 150,
        // so the height is 125. Width 200 gives 62.5, raised to 100.
        int baseWidth = Math.max(heightToWidthRatio, MathKt.roundToInt(((float) adWidth / 320.0f) * (float) heightToWidthRatio));

        int adHeight = Math.min(150, maxAdHeight);
        adHeight = Math.max(50, Math.min(baseWidth, adHeight));

        return new Banner.Size.Adaptive(adWidth, adHeight, maxWidth);
    }
}
