/*
 * Wraps either a success value or a Failure holding a throwable in one untyped field; isSuccess,
 * exceptionOrNull and toString all branch on whether that field is a Failure.
 */
package unnamed

import java.io.Serializable

@JvmInline
value class Result2<out T> internal constructor(
    @PublishedApi
    internal val value: Any?
) : Serializable {

    val isSuccess: Boolean get() = value !is Failure

    fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

    companion object

    override fun toString(): String =
        when (value) {
            is Failure -> value.toString() // "Failure(exception)"
            else -> "Success($value)"
        }

    class Failure(
        val exception: Throwable,
    ) : Serializable {
        /**
         * Two failures are equal when their exceptions are equal, matching hashCode below.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure($exception)"
    }
}
