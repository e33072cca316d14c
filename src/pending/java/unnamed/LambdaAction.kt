/*
 * Bundles many small zero-argument actions into one Function0. The mode picks a branch, and arg is
 * cast to the type that branch needs, so a mismatched pair throws ClassCastException. Most
 * branches pass arg to a static helper and return its result. Modes 0, 1, 11 and 12 do their work
 * here, and any mode outside 0 to 12 goes to the last helper.
 */
package unnamed

import android.view.View

import com.chartboost.sdk.ads.Interstitial
import com.chartboost.sdk.impl.bl
import com.chartboost.sdk.internal.clickthrough.EmbeddedBrowserActivity
import com.inmobi.media.k30
import com.inmobi.media.u90
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.k
import com.weldedor.android.xmediator.core.internal.a0
import com.weldedor.android.xmediator.core.internal.e5
import com.weldedor.android.xmediator.core.internal.gf0
import com.weldedor.android.xmediator.core.internal.qj0
import com.weldedor.android.xmediator.core.internal.qp0
import com.weldedor.android.xmediator.core.internal.tv_2
import com.weldedor.android.xmediator.core.internal.yn

import java.util.zip.Deflater

class LambdaAction(@JvmField val arg: Any, @JvmField val mode: Int) : Function0<Any?> {


	override fun invoke(): Any? = when (mode) {
		// Acts only while the holder is not destroyed: it clears hidden, shows the view and then
		// notifies, and it returns Unit either way.
		0 -> (arg as BannerAdContainer).let { holder ->
			if (holder.isDestroyed.get().not()) {
				holder.hidden = false
				holder.banner.view.visibility = View.VISIBLE
				holder.notifyShown()
			}
			Unit
		}

		// True while the deflater still holds input to compress.
		1 -> !(arg as Deflater).needsInput()

		2 -> EmbeddedBrowserActivity.c(arg as EmbeddedBrowserActivity)

		3 -> Interstitial.a(arg as Interstitial)

		4 -> bl.q(arg as bl)

		5 -> k.c(arg as k)

        6 -> gf0.b(arg as Throwable)

        7 -> qp0.b(arg as e5)

        8 -> tv_2.a(arg as a0)

        9 -> yn.b(arg as qj0)

        10 -> k30.f(arg as String)

        // Builds only a message string from the zone id and the wasAdded flag.
        11 -> (arg as RewardedAdController).let {"Rewarded onDestroy zoneId: ${it.adConfig.zoneId} wasAdded: ${it.wasAdded}" }

        12 -> (arg as ValueHolder).value

		else -> u90.p(arg as u90)
	}
}
