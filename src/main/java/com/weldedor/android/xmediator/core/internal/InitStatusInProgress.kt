package com.weldedor.android.xmediator.core.internal

/**
 * Initialization status: started, with neither a result nor an error yet.
 */
internal object InitStatusInProgress
