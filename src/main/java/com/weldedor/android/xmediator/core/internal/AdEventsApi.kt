package com.weldedor.android.xmediator.core.internal

/**
 * Retrofit API for ad events, created from the shared api retrofit.
 */
internal interface AdEventsApi
