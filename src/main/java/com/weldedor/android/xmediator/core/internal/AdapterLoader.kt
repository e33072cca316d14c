/*
 * Creates a mediation network adapter by reflection from a class name. The class is loaded and
 * built through its no-argument constructor, then cast to MediationNetwork.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.MediationNetwork
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class AdapterLoader {
    fun loadAdapter(className: String): Either<AdapterLoadError, MediationNetwork> =
        try {
            // A missing class, no usable constructor or a failed cast each throw an Exception.
            success(Class.forName(className).newInstance() as MediationNetwork)
        } catch (exception: Exception) {
            XMediatorLogger.error {
                formatReflectionError(exception)
            }
            error(AdapterLoadError.InvalidClassname)
        }

    companion object {
        fun formatReflectionError(exception: Exception): String = "(Reflection) exception: $exception"
    }
}
