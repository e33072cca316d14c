package com.weldedor.android.xmediator.core.internal

import android.content.res.Resources

/**
 * Tracks the foreground state from the [ForegroundStateProvider]; it also resolves the banner size
 * the init answer's ad repository config is for.
 */
internal class ForegroundStateTracker(
    private val foregroundStateProvider: ForegroundStateProvider,
) : StatusReporter {

    /**
     * The answer's banner config is given for phone banners; on a tablet (smallest width at least
     * 600 dp, as ScreenUtilsProxy tells them apart) it applies to tablet banners.
     */
    override fun applyBannerSize(config: AdRepositoryConfig?): AdRepositoryConfig? {
        if (config == null || Resources.getSystem().configuration.smallestScreenWidthDp < 600) return config
        return config.copy(
            adTypeConfigs = config.adTypeConfigs.map {
                if (it.adType.toString() == AdFormat.banPhone.toString()) it.copy(adType = AdFormat.banTablet) else it
            },
        )
    }
}
