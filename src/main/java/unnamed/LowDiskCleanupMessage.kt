/*
 * Returns the fixed message used when low disk space triggers a cleanup.
 */
package unnamed

object LowDiskCleanupMessage : Function0<String> {
    override fun invoke(): String {
        return "Cleanup is triggered by low disk space event"
    }
}
