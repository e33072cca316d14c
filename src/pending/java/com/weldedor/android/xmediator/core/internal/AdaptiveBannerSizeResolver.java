/*
 * Resolves a banner size from the screen width in dp and an optional maxWidth. It asks the adapter
 * banner service for an adaptive height. When no height comes back it hands the same maxWidth to
 * the fallback resolver. Otherwise it builds an Adaptive size, and either outcome is logged under
 * the banner lifecycle category.
 */
package com.weldedor.android.xmediator.core.internal;

import android.content.Context;

import com.drabenex.xmediator.core.api.Banner;
import com.drabenex.xmediator.core.domain.mediation.AdapterBannerService;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import unnamed.BannerShowCommand;
import unnamed.ColorSpaceUtils;
import unnamed.SwitchFunction3;

public final class AdaptiveBannerSizeResolver implements ArgumentChecker {
    public final AdapterProvider adapterProvider;
    public final Context context;
    public final ArgumentChecker fallback;

    public AdaptiveBannerSizeResolver(Context context2, AdapterProvider adapterProvider2, ArgumentChecker fallback2) {
        this.context = context2;
        this.adapterProvider = adapterProvider2;
        this.fallback = fallback2;
    }

    @Override
    public final Banner.Size resolveSize(Integer maxWidth) {
        // The screen width in pixels is divided by the density and rounded. For example, 1080 px
        // at density 2.75 gives 392.7 dp, which rounds to 393.
        float density = this.context.getResources().getDisplayMetrics().density;
        float widthDp = ((float) this.context.getResources().getDisplayMetrics().widthPixels) / density;
        int width = ColorSpaceUtils.roundToInt(widthDp);
        AdapterProvider adapterProvider2 = this.adapterProvider;
        Context context2 = this.context;
        // The provider is cast to AdapterBannerService, so building this object with any other
        // AdapterProvider throws ClassCastException here.
        Integer adaptiveHeight = ((AdapterBannerService) adapterProvider2).getAdaptiveHeight(context2, width, maxWidth);
        if (adaptiveHeight == null) {
            XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
            Category.Companion companion = Category.Companion;
            Object unused = BannerLifecycle.CATEGORY;
            companion.getClass();
            xMediatorLogger.info_brL6HTI(BannerLifecycle.CATEGORY, new SwitchFunction3(maxWidth, 8));
            // The fallback gets the caller's maxWidth unchanged, not the measured screen width.
            return this.fallback.resolveSize(maxWidth);
        }
        // Without a requested width the screen width in dp is used.
        Banner.Size.Adaptive result = new Banner.Size.Adaptive(maxWidth != null ? maxWidth.intValue() : width, adaptiveHeight.intValue(), maxWidth);
        XMediatorLogger xMediatorLogger2 = XMediatorLogger.INSTANCE;
        Category.Companion companion2 = Category.Companion;
        Object unused2 = BannerLifecycle.CATEGORY;
        companion2.getClass();
        xMediatorLogger2.info_brL6HTI(BannerLifecycle.CATEGORY, new BannerShowCommand(result, 7));
        return result;
    }

    public static final String fallbackLogMessage(Integer maxWidth) {
        return "Adapter Banner Service returned null height for maxWidth " + maxWidth + ". Using fallback resolver";
    }

    public static final String adaptiveSizeLogMessage(Banner.Size.Adaptive $result) {
        return "Adapter Banner Service will return " + $result;
    }
}
