/*
 * Declares a sink for log messages and errors, with a settable level and size.
 */
package unnamed

public interface LogSink : PlacementRegistry, ServiceInstance {
    public fun logMessage(message: String)

    public fun resize(cols: Int, rows: Int)

    public fun setLevel(level: Int)

    public fun logError(tag: String, message: String, error: Throwable?)
}
