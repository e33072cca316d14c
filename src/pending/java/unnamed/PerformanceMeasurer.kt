/*
 * Times a suspend block and logs a MeasurementResult with the message and start time.
 */
package unnamed

class PerformanceMeasurer(
    private val logger: PerformanceLogger
) {
    suspend fun <T> measure(message: String, block: suspend () -> T): T {
        val startTime = System.currentTimeMillis()
        // If the block throws, nothing is logged.
        val result = block()
        logger.log(
            "MeanPerformanceMeasurer",
            MeasurementResult(
                    message,
                    startTime
            )
        )
        return result
    }
}
