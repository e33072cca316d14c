/*
 * Sends a purchase to the purchases API, retrying on exceptions and on failed responses other than
 * 400. A success stores the returned user context through the handler and gives back the amount,
 * while a 400 ends the loop at once.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlin.coroutines.cancellation.CancellationException

/**
 * Notifies the backend of a purchase through the purchases API, sending the stored user context and
 * keeping the one the answer brings; gives the purchase's USD amount from the answer.
 */
internal class PurchaseNotifier2(
    private val client: PurchasesApi,
    private val contextSource: ApiResponseHandler?
) : PurchaseTracker {

    companion object {
        /**
         * Counts retries after the first try, so notifyPurchase sends at most three requests.
         */
        private const val RETRIES = 2

        // The first attempt is not logged, only the retries
        private fun logAttempt(attempt: Int, purchaseId: String?) {
            if (attempt == 0) {
                return
            }
            XMediatorLogger.debug(Category.purchases) { attemptMessage(attempt, purchaseId) }
        }

        /**
         * attempt is zero-based, so the first retry (attempt 1) is logged as Attempt #2.
         */
        private fun attemptMessage(attempt: Int, purchaseId: String?): String =
            "Attempt #${attempt + 1} to notify purchase $purchaseId"

        private fun currencyInvalidMessage(event: PurchaseRequestContext): String =
            "Purchase ${event.purchase?.purchaseId} currency is not valid."

        private fun notifyErrorMessage(event: PurchaseRequestContext, e: Exception): String =
            "Error notifying purchase ${event.purchase?.purchaseId}: ${e.message}"
    }

    override suspend fun notifyPurchase(event: PurchaseRequestContext): Double? {
        // Read once before the loop, so every retry sends the same user context.
        val userContext = contextSource?.current()?.toUserContextDto()
        repeat(RETRIES + 1) { attempt ->
            try {
                logAttempt(attempt, event.purchase?.purchaseId)
                val request = AdConfigMapper.map(event, userContext)
                val response = client.send(request)

                if (response.isSuccessful) {
                    val body = response.body()
                    // Runs before returning, so the answer's context is stored even when it has no
                    // amount; a null body passes null.
                    contextSource?.syncUserContext(body?.userContext?.toConfig())
                    return body?.amount
                } else if (response.code() == 400) {
                    XMediatorLogger.warning(Category.purchases) { currencyInvalidMessage(event) }
                    return null
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                XMediatorLogger.warning(Category.purchases) {
                    notifyErrorMessage(event, e)
                }
            }
        }

        // Reached after three attempts that all threw or failed with a code other than 400.
        return null
    }
}
