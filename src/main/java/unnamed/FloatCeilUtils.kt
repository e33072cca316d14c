/*
 * Rounds a float up to the next whole number as an Int.
 */
package unnamed

import kotlin.math.ceil
import kotlin.math.roundToInt

fun ceilToDp(value: Float): Int {
    // Because ceil already gives a whole value, 2.1 becomes 3 and -2.7 becomes -2, while NaN makes
    // roundToInt throw IllegalArgumentException.
    return ceil(value).roundToInt()
}
