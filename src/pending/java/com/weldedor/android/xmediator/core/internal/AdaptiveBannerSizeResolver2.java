/*
 * Picks an adaptive banner size in density-independent units. The width is the requested value or,
 * when null, one computed from the screen width divided by density. Every provider in the list
 * suggests a height for that width, and the largest suggestion wins. That height is then held
 * under a cap taken from the screen height and kept at 50 or more.
 */
package com.weldedor.android.xmediator.core.internal;

import android.content.Context;

import com.drabenex.xmediator.core.api.Banner;

import java.util.Iterator;
import java.util.List;

import unnamed.j50;
import unnamed.r22;

public final class AdaptiveBannerSizeResolver2 implements ArgumentChecker {

    public final Context context;
    public final List adaptiveSizeProviders;

    public AdaptiveBannerSizeResolver2(Context context) {
        List listOf = j50.h(new AdaptiveSizeProvider[]{
                new AdaptiveBannerHeight(),
                new AdaptiveBannerHeightProvider()
        });
        listOf.getClass();
        this.context = context;
        this.adaptiveSizeProviders = listOf;
    }

    @Override
    public final Banner.Size resolveSize(Integer width) {
        int targetWidth = width != null ? width.intValue() : r22.b(context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density);
        float density = context.getResources().getDisplayMetrics().density;
        // Height limit: 15% of the screen height, kept between 50 and 90
        int maxHeight = Math.max(50, Math.min(90, r22.b(r22.b(context.getResources().getDisplayMetrics().heightPixels / density) * 0.15f)));
        Integer maxSize = null;
        // Keeps the largest height returned for the target width, with the first provider's answer
        // seeding the comparison.
        Iterator iterator = this.adaptiveSizeProviders.iterator();
        if (iterator.hasNext()) {
            Integer current = ((AdaptiveSizeProvider) iterator.next()).getSize(targetWidth);
            if (iterator.hasNext()) {
                do {
                    Integer candidate = ((AdaptiveSizeProvider) iterator.next()).getSize(targetWidth);
                    if (current.compareTo(candidate) < 0) {
                        current = candidate;
                    }
                } while (iterator.hasNext());
            }
            maxSize = current;
        }
        int providerHeight = 50;
        if (maxSize != null) {
            providerHeight = maxSize.intValue();
        }
        // Example: with a cap of 90 and suggestions of 60 and 100, the height is max(50, min(90,
        // 100)) = 90, while a top suggestion of 40 is lifted to 50. The requested width, possibly
        // null, is passed along beside the resolved one.
        return new Banner.Size.Adaptive(targetWidth, Math.max(50, Math.min(maxHeight, providerHeight)), width);
    }
}
