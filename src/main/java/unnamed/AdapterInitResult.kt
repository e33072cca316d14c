package unnamed

/**
 * What MediationAdapterLoader did with one MAX adapter class: Success, NotOnClasspathState,
 * PatternNotFound or FailedResult.
 */
abstract class AdapterInitResult {
    object Success : AdapterInitResult() {
        override fun toString() = "Success"
    }
}
