/*
 * Holds exactly one of result or error. The constructor throws IllegalArgumentException when both
 * are given or both are null.
 */
package unnamed

class TargetResult<T>(val result: Result<T>? = null, val error: InitializationCoordinator? = null) {
    init {
        if ((error != null) == (result != null)) throw IllegalArgumentException("Failed requirement.")
    }
}
