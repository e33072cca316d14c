/*
 * Works out an adaptive banner size in dp from a requested width, or from the full screen width
 * when none is given, with a height derived from that width and bounded by screen height.
 */
package com.weldedor.android.xmediator.core.internal;

import android.content.Context;

import com.drabenex.xmediator.core.api.Banner;

import unnamed.ColorSpaceUtils;

public final class AdaptiveBannerSizer implements ArgumentChecker {
    public final Context context;

    public AdaptiveBannerSizer(Context context) {
        this.context = context;
    }

    @Override
    public final Banner.Size resolveSize(Integer width) {
        int widthDp;
        if (width != null) {
            widthDp = width;
        } else {
            widthDp = ColorSpaceUtils.roundToInt(context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density);
        }

        // Screen height in dp
        float density = context.getResources().getDisplayMetrics().density;
        int screenHeightDp = ColorSpaceUtils.roundToInt(context.getResources().getDisplayMetrics().heightPixels / density);

        // Calculate max height (20% of screen height, capped at 150dp)
        int maxHeight = Math.min(150, ColorSpaceUtils.roundToInt(screenHeightDp * 0.2f));

        // Calculate target height (aspect ratio ~3.2:1, at least 100dp)
        int heightFromWidth = ColorSpaceUtils.roundToInt(widthDp / 320f * 100f);
        int clampedTarget = Math.max(100, heightFromWidth);

        // Ensure height stays within bounds
        int minHeight = 50;
        // The 50dp floor beats the 20% cap. For example, width 480 on a 600dp-tall screen gives
        // cap 120 and target 150, so the result is 120; on a 200dp-tall screen the cap is 40, but
        // the height still comes out as 50.
        int height = Math.max(minHeight, Math.min(clampedTarget, maxHeight));

        // The requested width is passed through as given, null included, alongside the resolved
        // width.
        return new Banner.Size.Adaptive(widthDp, height, width);
    }
}
