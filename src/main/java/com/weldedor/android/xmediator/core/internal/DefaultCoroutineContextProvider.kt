/*
 * The context provider built on the SDK's dispatchers: its context is the IO dispatcher.
 */
package com.weldedor.android.xmediator.core.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

internal class DefaultCoroutineContextProvider(val dispatchers: CoroutineDispatchers) : CoroutineContextProvider {
    override val context: Lazy<CoroutineContext> = lazy { Dispatchers.IO }
}
