package com.drabenex.xmediator.core.domain.native_

import com.drabenex.xmediator.core.api.NativeView
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError

/**
 * An adapter's native ad: once loaded, it renders into the app's NativeView; what happens on
 * screen goes to showListener.
 */
interface NativeAdapter : Loadable {

    var showListener: AdapterShowListener?

    fun isReady(): Boolean

    suspend fun render(view: NativeView, placement: String?): Either<AdapterShowError, NativeAdapterView>
}
