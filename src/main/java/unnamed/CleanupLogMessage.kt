/*
 * Lazily formats a cleanup log line from the shared removed-file counter.
 */
package unnamed

class CleanupLogMessage(private val removed: MutableInt) : () -> String {
    override fun invoke(): String {
        return "Cleanup unused files completed, removed count: ${removed.value}"
    }
}
