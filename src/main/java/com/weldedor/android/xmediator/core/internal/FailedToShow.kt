package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError

/**
 * A failed attempt to show an ad, wrapping the adapter's show error.
 */
internal data class FailedToShow(
    val adapterShowError: AdapterShowError
) : ShowOutcome()
