package com.weldedor.android.xmediator.core.internal

/**
 * [AdLoadListener] that logs session events and keeps the load history.
 */
internal class DefaultAdLoadListener(
    private val sessionEventsLogger: SessionEventsLogger,
    private val loadHistoryStorage: LoadHistoryStorage,
) : AdLoadListener
