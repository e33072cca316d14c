package com.weldedor.android.xmediator.core.internal

import kotlin.time.Duration

/**
 * The init answer's capping settings: the rules, how often the counted state is snapshotted, and
 * how long impressions are kept for counting.
 */
internal data class CappingConfiguration(
    val rules: List<Rule>,
    val snapshotInterval: Duration,
    val impressionRetention: RetentionConfig,
)
