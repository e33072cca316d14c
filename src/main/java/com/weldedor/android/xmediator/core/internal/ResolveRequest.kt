package com.weldedor.android.xmediator.core.internal

import kotlin.time.Duration

/**
 * The capping settings in force: the rules, the window their metrics are counted over, and the
 * impressions database settings.
 */
internal data class ResolveRequest(
    val rules: List<Rule>,
    val window: Duration,
    val impressionRecord: ImpressionRecord,
)
