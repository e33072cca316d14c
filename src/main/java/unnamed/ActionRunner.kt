package unnamed

import com.drabenex.android.xmediator.unityproxy.dto.CustomPropertiesDto
import com.drabenex.xmediator.core.api.entities.AppEvent

/**
 * Kinds 0 and 5 each run one call on first and second, kinds 1 to 4 throw, and any other kind
 * builds an app-event log line. If the arguments do not match the kind, the casts throw
 * ClassCastException.
 */
class ActionRunner(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {

	override fun invoke() = when (kind) {
		// Null custom properties fall back to plain load(). This branch yields Unit.
		0 -> (first as CustomPropertiesDto?).let {
			val appOpen = (second as AppOpenBridge).appOpen
			if (it != null) appOpen?.load(it.toCustomProperties()) else appOpen?.load()
            Unit
		}
		1, 2, 3, 4 -> throw NoWhenBranchMatchedException()
		5 -> "${(first as AdapterAdHolder).describe()} - updateAdSpace: ${second as String}"
		else -> "track app event: ${(first as AppEvent).name}, params: ${(second as Map<*, *>?).let { when {
			it?.isEmpty() == true -> "empty"
			else -> it
		} }}"
	}
}
