/*
 * Builds the view tree that hosts a banner: a ViewabilityFrameLayout with descendant focus
 * blocked, holding an inner FrameLayout sized to the banner's dp dimensions converted to pixels.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drabenex.xmediator.core.api.Banner;

import kotlin.Unit;

import kotlin.math.MathKt;

public final class BannerContainer implements AdContainer {

    public ViewabilityFrameLayout adView;
    public final ViewabilityFrameLayout adViewHost;
    public FrameLayout wrapper;

    public BannerContainer(Application context, Banner.Size size) {
        ViewabilityFrameLayout viewabilityFrameLayout;
        size.getClass();
        // adView and adViewHost refer to the same frame, and adView is non-null here, so the null
        // check below always passes.
        this.adViewHost = this.adView = new ViewabilityFrameLayout(context);
        this.wrapper = new FrameLayout(context);
        viewabilityFrameLayout = this.adView;
        if (viewabilityFrameLayout != null) {
            // Blocking descendant focus stops the banner's child views from taking keyboard focus.
            viewabilityFrameLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            FrameLayout frameLayout = this.wrapper;
            // Banner size is given in dp; convert it to pixels.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    MathKt.roundToInt(size.getWidth() * context.getResources().getDisplayMetrics().density),
                    MathKt.roundToInt(size.getHeight() * context.getResources().getDisplayMetrics().density));
            layoutParams.gravity = 1;
            Unit unit = Unit.INSTANCE;
            viewabilityFrameLayout.addView(frameLayout, layoutParams);
        }
    }
}
