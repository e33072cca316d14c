/*
 * Packs an operation code and two untyped arguments into a function that takes no arguments. When
 * invoked, it casts both arguments to the types the chosen branch expects and forwards them to a
 * helper, or formats a message. A mismatch between the op and the argument types fails only when
 * invoke runs, at the cast.
 */
package unnamed

import android.app.Activity
import android.os.Bundle

import com.applovin.sdk.AppLovinAd
import com.appsflyer.internal.AFj1kSDK
import com.chartboost.sdk.impl.od
import com.inmobi.media.rh0
import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import com.unity3d.services.core.di.UnityAdsModule
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.ConfigInfo
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.adapter.AdRepositoryInspectorAdapter
import com.weldedor.android.xmediator.core.internal.fd
import com.weldedor.android.xmediator.core.internal.k

import kotlinx.serialization.internal.EnumSerializer

import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

// runs one of several bundled bodies, chosen by op
class ThunkInvoker(val op: Int, val first: Any?, val second: Any?) : () -> Any? {
    /**
     * Codes 0 to 9 each pick a fixed pairing of argument types. Any other code falls to the
     * message branch, which needs a String and a CreativeType2.
     */
    override fun invoke(): Any? = when (op) {
        0 -> (first as AppOpenBridge).appOpen.show(second as Activity)
        1 -> EnumSerializer.a(first as EnumSerializer<*>, second as String)
        2 -> {
            MaxAdRevenueListener.b(first as MaxAdRevenueListener, second as Bundle)
        }
        3 -> ServiceProvider.A1(first as UnityAdsModule, second as ServicesRegistry)
        4 -> {
            AFj1kSDK.a(first as AFj1kSDK, second as String)
        }
        5 -> {
            AdRepositoryInspectorAdapter.b(first as AdRepositoryInspectorAdapter, second as ConfigInfo)
        }
        6 -> k.c(first as fd, second as k)
        7 -> {
            // Only the ad may be null here, in which case its zone id prints as null. The response
            // map must be non-null and is rendered with its own toString.
            val ad = first as AppLovinAd?
            val response = second as Map<*, *>
            "Rewarded userRewardRejected zoneId: ${ad?.zoneId} response: $response"
        }
        8 -> {
            od.j(first as od, second as JSONObject)
        }
        9 -> {
            rh0.d(first as XmlPullParser, second as rh0)
        }
        else -> "${first as String} - Detected: ${second as CreativeType2}"
    }
}
