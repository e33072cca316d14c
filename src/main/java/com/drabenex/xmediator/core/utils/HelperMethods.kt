/*
 * Wraps network calls so that failures come back as an Either value and are logged under request
 * or parse categories. Flattens values into forms that JSON can hold, calling itself on nested
 * maps and lists. Also formats ad placement and UUID values as text. Parse errors log a short
 * trace at error level and the full trace at debug level.
 */
package com.drabenex.xmediator.core.utils

import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.internal.AdInstance
import com.weldedor.android.xmediator.core.internal.AdPlacement
import com.weldedor.android.xmediator.core.internal.LogCategories
import java.net.SocketTimeoutException
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

/**
 * A NullPointerException is logged as a parse error, under the DTO-PARSE category. A
 * CancellationException is rethrown. Any other throwable is logged as a request failure. A null
 * message becomes an empty one.
 */
internal suspend fun <T> executeRequest(
    requestName: String,
    block: suspend () -> T
): Either<HttpError, T> = try {
    val result = block()
    success(result)
} catch (exception: NullPointerException) {
    XMediatorLogger.error(dtoParseCategory) { parsingErrorMessage(requestName, exception) }
    XMediatorLogger.debug(dtoParseCategory) { parsingErrorStackTrace(requestName, exception) }
    error(HttpError.Unexpected(exception.message.orEmpty()))
} catch (cancellation: CancellationException) {
    throw cancellation
} catch (throwable: Throwable) {
    XMediatorLogger.error(apiRequestCategory) { requestFailedMessage(requestName, throwable) }
    // A timeout maps to its own error kind and carries no message.
    if (throwable is SocketTimeoutException) {
        error(HttpError.SocketTimeout)
    } else {
        error(HttpError.Unexpected(throwable.message.orEmpty()))
    }
}

/**
 * Because T is reified, the safe cast checks the actual type, so "5".asTypeOrDefault(0) returns 0.
 */
internal inline fun <reified T> Any.asTypeOrDefault(value: T): T = this as? T ?: value

internal inline fun <reified T> Any.asTypeOrNull(): T? = this as? T

/**
 * Fixes the name of the getter that Java code sees.
 */
@get:JvmName("getApiRequestCategory")
internal val apiRequestCategory = Category("API-REQUEST")
internal val dtoParseCategory = Category("DTO-PARSE")

// Non-finite numbers, maps, lists and other values are turned into strings and logged.
internal fun sanitizeJsonValue(value: Any?): Any = when (value) {
    is String, is Boolean, is Int, is Long -> value
    is Float -> if (value.isFinite()) value.toDouble() else value.toString().also(::logJsonValue)
    is Double -> if (value.isFinite()) value else value.toString().also(::logJsonValue)
    is Set<*> -> value.filterIsInstance<String>().toSet()
    is Map<*, *> -> mapToJsonString(value).also(::logJsonValue)
    is List<*> -> listToJsonString(value).also(::logJsonValue)
    else -> value.toString().also(::logJsonValue)
}

/**
 * Only AdInstance entries count; the result is null when there is none or when the first one has
 * no config or adapterId.
 */
internal fun AdPlacement.getFirstAdapterId(): String? =
    instances.filterIsInstance<AdInstance>().firstOrNull()?.config?.adapterId

private fun parsingErrorMessage(requestName: String, exception: NullPointerException): String {
    val stackTrace = exception.stackTrace
    // Keeps only frames from the program's own packages, falling back to the whole trace if none
    // match, then joins the first five with "|".
    val relevantFrames =
        stackTrace.filter { it.className.startsWith("com.drabenex.") || it.className.startsWith("com.weldedor.") }
    val origin = relevantFrames.ifEmpty { stackTrace.toList() }.take(5).joinToString("|")

    return "Parsing error on request '$requestName': ${exception::class.java.simpleName} - ${exception.message}. Origin: $origin"
}

/**
 * Gives the full trace, which is logged only at debug level.
 */
private fun parsingErrorStackTrace(requestName: String, exception: NullPointerException): String =
    "Parsing error on request '$requestName': ${exception.message}. Stacktrace ${exception.stackTrace.joinToString("|")}"

/**
 * Gives an empty string when the placement has no current instance.
 */
internal val AdPlacement.mediationDescription: String
    get() = currentInstance()?.let {
        "mediation: ${it.mediation.name} - ad network: ${it.networkName()} - iid: ${it.config.instanceId}"
    } ?: ""

/**
 * Appends the full stack trace after the exception name and message.
 */
private fun requestFailedMessage(requestName: String, throwable: Throwable): String =
    "Request '$requestName' failed: ${throwable::class.java.simpleName} - ${throwable.message}\n${throwable.stackTraceToString()}"

/**
 * Keeps the text before the first dash, e.g. "123e4567-e89b-12d3-a456-426614174000" becomes
 * "123e4567".
 */
internal fun shortUuid(uuid: UUID): String = uuid.toString().split("-").first()

/**
 * The whole UUID as its id, e.g. "123e4567-e89b-12d3-a456-426614174000".
 */
internal fun UUID.toIdString(): String = toString()

private fun sanitizeError(value: String): String = "(HelperMethods) sanitizeJsonValue: $value"
/**
 * Each value that sanitizeJsonValue turns into a string is logged here at debug level.
 */
private fun logJsonValue(value: String): Unit = XMediatorLogger.debug(LogCategories.helperMethods) { sanitizeError(value) }

/**
 * Null keys print as "null", and values are sanitized recursively, e.g. mapOf("a" to 1, null to
 * listOf(2)) gives "{a=1, null=2}".
 */
private fun mapToJsonString(
    value: Map<*, *>
) = value.entries.joinToString(", ", "{", "}") { (k, v) ->
    "${k ?: "null"}=${sanitizeJsonValue(v)}"
}

/**
 * Puts no brackets around the items, so listOf(1, 2) becomes "1, 2".
 */
private fun listToJsonString(
    value: List<*>
) = value.joinToString(", ") { item -> sanitizeJsonValue(item).toString() }
