/*
 * Gives the coroutine context work runs on (ShowEventSync's and AppLovinCreativeDetector's scopes,
 * the initialization coordinator's scope).
 */
package com.weldedor.android.xmediator.core.internal

import kotlin.coroutines.CoroutineContext

internal interface CoroutineContextProvider {
    val context: Lazy<CoroutineContext>
}
