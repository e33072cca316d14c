/*
 * Bundles small zero-argument actions into one Function0. The mode picks a branch, and arg is
 * cast to the type that branch needs, so a mismatched pair throws ClassCastException.
 */
package unnamed

import android.view.View
import com.weldedor.android.xmediator.core.internal.AdFormat
import com.weldedor.android.xmediator.core.internal.IafSequenceIterator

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

		8 -> IafSequenceIterator.missingCacheMessage(arg as AdFormat)

		else -> throw NoWhenBranchMatchedException()
	}
}
