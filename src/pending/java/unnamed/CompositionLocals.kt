/*
 * Static composition local for AdLoader4; reading it where no provider supplies a value throws
 * IllegalStateException.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

internal val ContentLocal: ProvidableCompositionLocal<AdLoader4> =
    staticCompositionLocalOf { throw IllegalStateException() }
