/*
 * Keeps four per-thread DecimalFormat slots, each null until a thread sets it.
 */
package unnamed

import java.text.DecimalFormat

object DecimalFormatCache {
    @JvmField
    val formatters = Array(4) { ThreadLocal<DecimalFormat?>() }
}
