package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.applovin.sdk.AppLovinAd
import com.drabenex.xmediator.core.api.entities.AppEvent
import com.ironsource.Ec
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.unity3d.services.core.di.UnityAdsModule
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.repository.InMemoryHealthCheckRepository
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen.AdSimulationFullscreenAdapter
import com.weldedor.android.xmediator.core.domain.context.TopActivitiesLifecycleCallbacks
import com.weldedor.android.xmediator.core.internal.w70
import com.weldedor.android.xmediator.unityproxy.fullscreen.RewardedAdsProxy
import com.weldedor.android.xmediator.unityproxy.fullscreen.UnityRewardedAdsListener

/**
 * Runs one fixed action chosen by id. The target must have the type its branch casts to, or a
 * ClassCastException is thrown. Any id not listed falls to the last branch.
 */
class DispatchFunction4(val target: Any?, val id: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            0 -> AndroidDiagnosticEventRepository.b(target as AndroidDiagnosticEventRepository)
            1 -> {
                // Detaches and destroys the banner only once
                val holder = target as BannerAdContainer
                // After the first run the flag is set, so later invocations return without
                // touching the banner again.
                val destroyed = holder.isDestroyed
                if (destroyed.get()) {
                    Unit
                } else {
                    val view = holder.banner.view
                    (view.parent as? ViewGroup)?.removeView(view)
                    // If the activity was already collected, the listener removal is skipped.
                    holder.activityRef.get()?.window?.decorView?.removeOnLayoutChangeListener(holder.listenerAdapter)
                    destroyed.set(true)
                    holder.banner.destroy()
                    Unit
                }
            }
            2 -> Ec.c(target as Ec)
            3 -> RewardedAdsProxy.b(target as UnityRewardedAdsListener)
            4 -> UnityAdsModule.d(target as Context)
            5 -> com.moloco.sdk.internal.publisher.n.m(target as com.moloco.sdk.internal.publisher.n)
            6 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.e.a(
                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.e
            )
            7 -> InMemoryHealthCheckRepository.a(target as List<*>)
            8 -> AdSimulationFullscreenAdapter.a(target as AdSimulationFullscreenAdapter)
            9 -> TopActivitiesLifecycleCallbacks.b(target as Activity)
            10 -> com.weldedor.android.xmediator.core.internal.ja0.c(target)
            11 -> w70.a(target as w70)
            12 -> com.weldedor.android.xmediator.core.internal.yo.a(target as AppEvent)
            13 -> com.chartboost.sdk.impl.i2.c(target as com.chartboost.sdk.impl.i2)
            // Builds a log message and does not load anything itself.
            14 -> "loadNextAdForZoneId: " + (target as ZoneAdLoader).zone.id
            15 -> com.inmobi.media.jx.d(target as com.inmobi.media.jx)
            16 -> "Rewarded adHidden zoneId: " + (target as AppLovinAd).zoneId
            17 -> (target as ValueHolder).value
            else -> com.inmobi.media.u90.s(target as com.inmobi.media.u90)
        }
    }
}
