/*
 * Builds the public ad-format facades and core services by wiring fresh collaborators to
 * singletons held by ServiceLocator. Each ad provider creates its own event notifier and passes
 * that same instance to both the wrapper factory and the facade. The three fullscreen formats
 * differ only in their wrapper factory. Each one wraps that factory in an AutoLoadingAdFactory
 * gated on DefaultConnectivityGate and pairs it with the shared capping provider inside
 * FullscreenAds. Every provide call returns a new object graph, except for the lazily created CMP
 * dependency.
 */
package com.weldedor.android.xmediator.core.di

import com.drabenex.xmediator.core.api.EventTracker
import com.drabenex.xmediator.core.api.UserPropertiesService
import com.drabenex.xmediator.core.domain.cmp.CMPProviderService
import com.weldedor.android.xmediator.core.api.AppOpenAds
import com.weldedor.android.xmediator.core.api.BannerAds
import com.weldedor.android.xmediator.core.api.InterstitialAds
import com.weldedor.android.xmediator.core.api.NativeAds
import com.weldedor.android.xmediator.core.api.RewardedAds
import com.weldedor.android.xmediator.core.banner.BannerEventNotifier
import com.weldedor.android.xmediator.core.banner.BannerWrapperFactory
import com.weldedor.android.xmediator.core.fullscreen.AppOpenFullscreenWrapperFactory
import com.weldedor.android.xmediator.core.fullscreen.AutoLoadingAdFactory
import com.weldedor.android.xmediator.core.fullscreen.FullscreenAds
import com.weldedor.android.xmediator.core.fullscreen.FullscreenEventNotifier
import com.weldedor.android.xmediator.core.fullscreen.InterstitialFullscreenWrapperFactory
import com.weldedor.android.xmediator.core.fullscreen.RewardedFullscreenWrapperFactory
import com.weldedor.android.xmediator.core.internal.CmpProviderLoader
import com.weldedor.android.xmediator.core.internal.DefaultConnectivityGate
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import com.weldedor.android.xmediator.core.nativeads.NativeEventNotifier
import com.weldedor.android.xmediator.core.nativeads.NativeWrapperFactory

internal object DIComponent {

    /**
     * Created on the first provideCMPProviderService call and then reused by every
     * CMPProviderService built afterwards.
     */
    private val cmpProviderDependency by lazy { ServiceLocator.cmpEventHub }

    /**
     * Returns a new service on every call, backed by the single repository held in ServiceLocator.
     */
    fun provideUserPropertiesService(): UserPropertiesService = UserPropertiesService(ServiceLocator.userPropertiesRepository
    )

    fun provideEventTracker(): EventTracker = EventTracker(ServiceLocator.appLifecycleDispatcher)

    fun provideCMPProviderService(): CMPProviderService = CMPProviderService(
        CmpProviderLoader,
        cmpProviderDependency,
    )

    fun provideBannerAds(): BannerAds {
        // One notifier per facade: the factory and BannerAds receive the same instance, and
        // calling provideBannerAds again creates an unrelated notifier.
        val eventNotifier = BannerEventNotifier()
        val bannerFactory = BannerWrapperFactory(eventNotifier)
        return BannerAds(eventNotifier, bannerFactory)
    }

    fun provideNativeAds(): NativeAds {
        val eventNotifier = NativeEventNotifier()
        // Unlike banner wrappers, native wrappers are also given the connectivity gate.
        val nativeFactory = NativeWrapperFactory(eventNotifier, connectivityGate = DefaultConnectivityGate)
        return NativeAds(eventNotifier, nativeFactory)
    }

    fun provideInterstitialAds(): InterstitialAds {
        val eventNotifier = FullscreenEventNotifier()
        val interstitialFactory = InterstitialFullscreenWrapperFactory(eventNotifier)
        // Composition: the wrapper factory goes into an AutoLoadingAdFactory with the connectivity
        // gate, which goes into FullscreenAds with the capping provider.
        return InterstitialAds(
            eventNotifier,
            FullscreenAds(
                AutoLoadingAdFactory(
                    interstitialFactory,
                    DefaultConnectivityGate
                ),
                ServiceLocator.adCappingChecker
            )
        )
    }

    fun provideRewardedAds(): RewardedAds {
        val eventNotifier = FullscreenEventNotifier()
        val rewardedFactory = RewardedFullscreenWrapperFactory(eventNotifier)
        // Same composition as interstitials, using the rewarded wrapper factory.
        return RewardedAds(
            eventNotifier,
            FullscreenAds(AutoLoadingAdFactory(rewardedFactory, DefaultConnectivityGate), ServiceLocator.adCappingChecker)
        )
    }

    fun provideAppOpenAds(): AppOpenAds {
        val eventNotifier = FullscreenEventNotifier()
        val appOpenFactory = AppOpenFullscreenWrapperFactory(eventNotifier)
        return AppOpenAds(
            eventNotifier,
            FullscreenAds(
                AutoLoadingAdFactory(
                    appOpenFactory,
                    DefaultConnectivityGate
                ),
                ServiceLocator.adCappingChecker
            )
        )
    }
}
