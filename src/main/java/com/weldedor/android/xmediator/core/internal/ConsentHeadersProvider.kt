package com.weldedor.android.xmediator.core.internal

/**
 * Provides the consent headers of requests from the [ConsentProvider].
 */
internal class ConsentHeadersProvider(private val consentProvider: ConsentProvider)
