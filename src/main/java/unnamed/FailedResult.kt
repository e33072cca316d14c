/*
 * Failure case of AdapterInitResult that wraps an exception. Equality defers to the exception's
 * own equals, and toString shows only its message, which prints null if the message is absent.
 */
package unnamed

data class FailedResult(val exception: Exception) : AdapterInitResult() {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is FailedResult && exception == other.exception)
    }

    override fun hashCode(): Int {
        return exception.hashCode()
    }

    override fun toString(): String {
        return "Failed(${exception.message})"
    }
}
