package com.drabenex.xmediator.core.domain.cmp

import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers

/**
 * Reads the CMP status on the given dispatchers.
 */
internal class CmpStatusReader(private val dispatchers: CoroutineDispatchers)
