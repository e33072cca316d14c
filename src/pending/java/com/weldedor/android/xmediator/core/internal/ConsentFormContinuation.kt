/*
 * When run, has the initializer store the advertising id using the given activity.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity

class ConsentFormContinuation(
    private val manager: MediationInitializer,
    private val activity: Activity
) {
    
    suspend fun run() {
        manager.storeAdvertisingId(activity = activity)
    }
}
