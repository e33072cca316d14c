package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope

/**
 * Records each ad's session stats into the tracker, user data and impressions store.
 */
internal class AdSessionStatsRecorder(
    private val sessionStatsTracker: SessionStatsTracker,
    private val userDataRepository: UserDataRepository,
    private val scope: CoroutineScope,
    private val impressionsRepository: SegmentationStore,
)
