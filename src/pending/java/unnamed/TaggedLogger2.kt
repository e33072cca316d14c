/*
 * Forwards verbose, debug and error calls to a logger taken from IoUtils when the instance is
 * built, substituting the tag whenever the caller passes a null instance.
 */
package unnamed

class TaggedLogger2(val tag: String) : Logger {
    val delegate: Logger = IoUtils.logger

    override fun logVerbose(instance: Any?, message: () -> String) {
        val newInstance: Any = instance ?: tag
        delegate.logVerbose(newInstance, message)
    }

    override fun logDebug(instance: Any?, message: () -> String) {
        val newInstance: Any = instance ?: tag
        delegate.logDebug(newInstance, message)
    }

    override fun logError(instance: Any?, message: () -> String) {
        val newInstance: Any = instance ?: tag
        delegate.logError(newInstance, message)
    }
}
