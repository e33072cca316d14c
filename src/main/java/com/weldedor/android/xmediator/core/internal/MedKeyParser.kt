/*
 * Reads the "med_key" value of a waterfall instance's params into a MediationKey; a missing value
 * gives an empty key, which matches no mediation.
 */
package com.weldedor.android.xmediator.core.internal

internal object MedKeyParser {
    fun parse(value: Any?): MediationKey = MediationKey(value?.toString().orEmpty())
}
