/*
 * Folds a first value and any extra values into their largest or smallest, plus a two-value
 * minimum for comparable types.
 */
package unnamed

fun maxFloat(a: Float, vararg others: Float): Float {
    var max = a
    for (element in others) max = Math.max(max, element)
    return max
}

fun maxInt(a: Int, vararg others: Int): Int {
    var max = a
    for (element in others) max = kotlin.math.max(max, element)
    return max
}

fun minFloat(a: Float, vararg others: Float): Float {
    var min = a
    for (element in others) min = Math.min(min, element)
    return min
}

/**
 * When a and b compare equal, a is returned.
 */
fun <T : Comparable<T>> minComparable(a: T, b: T): T = if (a <= b) a else b
