/*
 * Function object that always returns the same fixed text about cleanup being triggered by a cache
 * started event.
 */
package unnamed

object CleanupTriggerMessage : () -> String {
    override fun invoke(): String {
        return "Cleanup is triggered by cache started event"
    }
}
