package com.weldedor.android.xmediator.core.internal

import android.app.Application

/**
 * Provides the context of app-open ads: the application, the last impression and the signals.
 */
internal class AppOpenContextProvider(
    private val application: Application,
    private val impressionProvider: LastImpressionProvider,
    private val signalsBuilder: AppOpenSignalsBuilder,
)
