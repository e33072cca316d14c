package unnamed

import android.view.View
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.A
import com.unity3d.ads.core.data.datasource.AndroidAdQualityVersionDataSource
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.UnityAdsModule
import com.weldedor.android.xmediator.core.api.BannerAds
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.inline.AdSimulationBannerAdapter
import com.weldedor.android.xmediator.core.fullscreen.AutoLoadingFullscreen

/**
 * The payload must have the type its tag's branch casts to, or a ClassCastException is thrown.
 */
class DispatchCallable3(@JvmField val payload: Any?, @JvmField val tag: Int) : () -> Any? {
    override fun invoke(): Any? = when (tag) {
        0 -> AndroidAdQualityVersionDataSource.b(payload as ClassNotFoundException)
        1 -> {
            val container = payload as BannerAdContainer
            // A destroyed container is left untouched.
            if (container.isDestroyed.get()) {
                Unit
            } else {
                // hidden is set before the banner check, so it stays true even when banner is
                // unset.
                container.hidden = true
                val banner = container.banner
                    ?: throw UninitializedPropertyAccessException("lateinit property banner has not been initialized")
                banner.view.visibility = View.GONE
                Unit
            }
        }
        2 -> HandleInvocationsFromAdViewer.h(payload as HandleInvocationsFromAdViewer)
        3 -> ServiceProvider.t(payload as UnityAdsModule)
        4 -> com.moloco.sdk.internal.publisher.nativead.model.d.a(payload as com.moloco.sdk.internal.publisher.nativead.model.d)
        5 -> A.b(payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e)
        6 -> BannerAds.e(payload as String)
        7 -> DeveloperSettingsHelper.h(payload as Exception)
        8 -> AdSimulationBannerAdapter.b(payload as AdSimulationBannerAdapter)
        9 -> AutoLoadingFullscreen.a(payload as AutoLoadingFullscreen)
        10 -> com.weldedor.android.xmediator.core.internal.gc.a(payload as ValueRef)
        11 -> com.weldedor.android.xmediator.core.internal.h8.b(payload as com.weldedor.android.xmediator.core.internal.h8)
        12 -> com.weldedor.android.xmediator.core.internal.s5.a(payload as com.weldedor.android.xmediator.core.internal.s5)
        13 -> com.weldedor.android.xmediator.core.internal.wi.a(payload as Throwable)
        14 -> com.ironsource.s5.r(payload as com.ironsource.s5)
        15 -> com.inmobi.media.u90.h(payload as com.inmobi.media.u90)
        16 -> {
            val adLoader = payload as AdLoader3
            // Builds and returns the message without logging it.
            adLoader.logTag() + " onAdDisplayed"
        }
        else -> com.inmobi.media.zt.a(payload as com.inmobi.media.zt)
    }
}
