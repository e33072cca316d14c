/*
 * The mediation a waterfall instance belongs to, as its params' "med_key" names it. X3M is the
 * SDK's own mediation, the one instance caching may be limited to.
 */
package com.weldedor.android.xmediator.core.internal

internal data class MediationKey(val key: String) {
    companion object {
        val X3M = MediationKey("X3M")
    }
}
