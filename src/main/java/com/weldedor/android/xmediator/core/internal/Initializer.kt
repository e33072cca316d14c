package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.api.entities.InitSettings
import com.drabenex.xmediator.core.api.entities.MediationResult

/**
 * Starts the SDK for an app key. The init result goes to the first callback, the per-network
 * report to the second.
 */
internal interface Initializer {

    fun initialize(
        activity: Activity,
        appKey: String,
        settings: InitSettings,
        publicCallback: (InitResult) -> Unit,
        initCompleteCallback: (MediationResult) -> Unit
    )
}
