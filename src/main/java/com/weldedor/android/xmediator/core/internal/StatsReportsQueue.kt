package com.weldedor.android.xmediator.core.internal

/**
 * Queue of stats reports waiting to be sent.
 */
internal class StatsReportsQueue
