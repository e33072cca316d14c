package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Builds a coroutine block that suspends for [timeMillis]. */
internal fun delayCoroutine(timeMillis: Long): suspend CoroutineScope.() -> Unit = {
    delay(timeMillis)
}
