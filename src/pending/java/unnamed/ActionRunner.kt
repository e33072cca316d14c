/*
 * Wraps one of several deferred actions as a parameterless function: kind picks the branch, and
 * first and second are cast to the types that branch expects. Kinds 0 to 4 call into other code,
 * while kind 5 and every other value only build a text message.
 */
package unnamed

import com.drabenex.android.xmediator.unityproxy.dto.CustomPropertiesDto
import com.drabenex.xmediator.core.api.Native
import com.drabenex.xmediator.core.api.entities.AppEvent
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.native_.NativeRenderConfiguration
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.internal.fr
import com.weldedor.android.xmediator.core.internal.hs
import com.weldedor.android.xmediator.core.internal.zd0

class ActionRunner(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {

	/**
	 * A kind paired with arguments of the wrong types fails with ClassCastException at the cast.
	 */
	override fun invoke() = when (kind) {
		0 -> (first as CustomPropertiesDto?).let {
			val appOpen = (second as AppOpenProxy).appOpen
			// Custom properties are passed only when first is non-null; otherwise the
			// parameterless load runs.
			if (it != null) appOpen.load(it.toCustomProperties()) else appOpen.load()
            // Makes this branch's result Unit regardless of what load returns.
            Unit
		}
		1 -> Native.a(first as NativeRenderConfiguration, second as Either.Error)
		2 -> fr.a(first as fr, second as String)
		3 -> hs.a(first as (Either.Error?) -> Unit, second as Throwable)
		4 -> zd0.a(first as AdType, second as Exception)
		// This branch and the fallback only format text; in the fallback an empty params map
		// prints as "empty" and a null map as "null".
		5 -> "${(first as CallbackFactory).name()} - updateAdSpace: ${second as String}"
		else -> "track app event: ${(first as AppEvent).name}, params: ${(second as Map<*, *>?).let { when {
			it?.isEmpty() == true -> "empty"
			else -> it
		} }}"
	}
}
