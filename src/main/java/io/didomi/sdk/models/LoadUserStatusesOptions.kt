/*
 * Defaults to no cache and a null frequency; @JvmOverloads lets Java callers omit the trailing
 * arguments.
 */
package io.didomi.sdk.models

import androidx.annotation.Keep

@Keep
data class LoadUserStatusesOptions @JvmOverloads constructor(val useCache: Boolean = false, val frequency: Int? = null)
