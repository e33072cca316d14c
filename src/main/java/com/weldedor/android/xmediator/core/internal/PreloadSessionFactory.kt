package com.weldedor.android.xmediator.core.internal

import android.app.Application
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.core.Either

/**
 * Makes preload sessions over the preload waterfall executor and the ad instance cache: for an ad
 * context, and for each ad format the ad repository fills (its ad type, and for a fixed banner
 * size that size; an adaptive banner's height is known only to its controller).
 */
internal class PreloadSessionFactory(
    internal val application: Application,
    internal val waterfallExecutor: PreloadWaterfallExecutor,
    internal val instanceCache: AdInstanceCache,
    internal val dispatchers: CoroutineDispatchers,
) : CentralStateFactory {
    /** A new session for the ad context, on this factory's executor and cache. */
    fun create(context: AdContext): PreloadSession =
        PreloadSession(application, waterfallExecutor, context, instanceCache, dispatchers)

    override fun create(adFormat: AdFormat): AdapterCallback {
        val bannerSize = (adFormat as? Banner)?.let {
            when (it.kind) {
                MrecBannerKind -> BannerSize.Mrec
                PhoneBannerKind -> BannerSize.Phone
                TabletBannerKind -> BannerSize.Tablet
                is AdaptiveBannerKind -> null
            }
        }
        return create(AdContext(AdConfiguration(NoAutoRefresh, null), with(AdSpaceUtils) { adFormat.toAdType() }, bannerSize))
    }
}

/**
 * The preload session of one ad context: what PreloadManager.sessionFor hands to PreloadedAdLoader,
 * and what the ad repository loads the context's ads through: each load runs the placement's
 * waterfall for the context.
 */
internal class PreloadSession(
    internal val application: Application,
    internal val waterfallExecutor: PreloadWaterfallExecutor,
    internal val context: AdContext,
    internal val instanceCache: AdInstanceCache,
    internal val dispatchers: CoroutineDispatchers,
) : AdapterCallback {
    override suspend fun load(adLoadData: AdLoadData): Either<Any, BannerResultCallback> =
        waterfallExecutor.execute(context, adLoadData)

    /**
     * Nothing is kept for the instance the controller used up.
     */
    override fun reportError(string: String) = Unit
}
