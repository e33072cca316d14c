package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application
import com.drabenex.xmediator.core.api.entities.ConsentInformation
import com.drabenex.xmediator.core.domain.cmp.CMPProvider
import java.lang.ref.WeakReference

/**
 * One consent flow: the provider it runs on, where it runs and the consent it was started with.
 */
internal class CmpInstance(
    val activity: WeakReference<Activity>,
    val application: Application,
    val provider: CMPProvider,
    val consentInformation: ConsentInformation,
)
