/*
 * Pairs a call's execution time with its response headers, where each header name maps to all of
 * its values.
 */
package unnamed

import kotlin.time.Duration

data class CallData2(
    val executionTime: Duration,
    val headers: Map<String, List<String>>
) {
    override fun toString(): String = "CallData(executionTime=$executionTime, headers=$headers)"
}
