/*
 * Logger that drops every message. The message lambdas are never invoked, so their strings are
 * never built.
 */
package unnamed

object NoOpLogger : Logger {
    override fun log(tag: Any?, message: () -> String) {}
    override fun logWarning(tag: Any?, message: () -> String) {}
    override fun logError(tag: Any?, message: () -> String) {}
}
