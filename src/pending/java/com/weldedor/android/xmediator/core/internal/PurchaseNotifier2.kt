package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class PurchaseNotifier2(
    private val client: PurchaseClient,
    private val contextSource: UserContextRepository?
) : PurchaseTracker {

    companion object {
        private const val RETRIES = 2

        // The first attempt is not logged, only the retries
        private fun logAttempt(attempt: Int, purchaseId: String) {
            if (attempt == 0) {
                return
            }
            XMediatorLogger.debug(TAG) { attemptMessage(attempt, purchaseId) }
        }

        /**
         * The attempt number is zero-based, so attempt 1 logs as "Attempt #2".
         */
        private fun attemptMessage(attempt: Int, purchaseId: String): String =
            "Attempt #${attempt + 1} to notify purchase $purchaseId"

        private fun currencyInvalidMessage(event: SerialNames): String =
            "Purchase ${event.purchase.id} currency is not valid."

        private fun notifyErrorMessage(event: SerialNames, e: Exception): String =
            "Error notifying purchase ${event.purchase.id}: ${e.message}"
    }

    override suspend fun notifyPurchase(event: SerialNames): Double? {
        // The user context is read once, before the loop, and every attempt sends the same copy.
        val userContext = contextSource?.readUserContext()?.toUserContextDto()
        // Three attempts in total: the first plus RETRIES more. Only exceptions and non-400 error
        // statuses move on to the next attempt.
        repeat(RETRIES + 1) { attempt ->
            try {
                logAttempt(attempt, event.purchase.id)
                val request = AdConfigMapper.map(event, userContext)
                val response = client.send(request)

                if (response.raw.isSuccessful) {
                    val body = response.body
                    contextSource?.syncUserContext(body?.userContext?.toConfig())
                    return body?.amount
                } else if (response.raw.code == 400) {
                    XMediatorLogger.warning(TAG) { currencyInvalidMessage(event) }
                    return null
                }
            } catch (e: Exception) {
                XMediatorLogger.warning(TAG) {
                    notifyErrorMessage(event, e)
                }
            }
        }

        // Reached only when all three attempts failed.
        return null
    }

    private fun UserContextConfig.toUserContextDto(): UserContextDto {
        return UserContextDto(
            values = values.map { value ->
                UserContextValue(
                    encoding = value.encoding,
                    version = value.version,
                    hash = value.hash,
                    data = value.data,
                )
            },
        )
    }
}
