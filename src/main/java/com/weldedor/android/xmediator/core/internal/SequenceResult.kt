package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.domain.mediation.adapters.Showable

/**
 * One step of an IAF sequence: the format its ad was taken from, the ad's loadable (also the one
 * to show), its waterfall result, and whether it is the sequence's first and/or last step.
 */
internal data class SequenceResult(
    val key: AdFormat,
    val adSpaceProvider: Loadable,
    val showable: Showable,
    val group: AdPlacement,
    val stepsTriggered: List<SequencePosition>,
)
