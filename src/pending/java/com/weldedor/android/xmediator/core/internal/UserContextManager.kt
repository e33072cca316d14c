/*
 * Keeps a stored, bounded history of user context items in step with the contexts the backend
 * sends, and hands the stored context back out. Each sync runs under a mutex. It loads the stored
 * context, merges only the last incoming item by timestamp, trims the result to a clamped limit
 * and saves it. When the incoming list is empty, it clears the store instead. Syncing does nothing
 * and fetching returns null while the user-context toggle is off.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class UserContextManager(
    private val store: UserContextStore
) {
    /**
     * Serializes syncs so one load, merge and save sequence finishes before the next one loads the
     * store.
     */
    private val mutex = Mutex()

    suspend fun syncUserContext(incoming: UserContext?) {
        mutex.withLock {
            // Returning here leaves the whole function, and withLock still releases the mutex.
            if (!XMediatorToggles.isUserContextDataEnabled()) return

            incoming?.let { incomingContext ->
                val maxValues = incomingContext.maxValues.coerceIn(2, 10)
                val currentContext = store.loadUserContext()

                XMediatorLogger.debug(TAG) {
                    incomingReceivedMessage(incomingContext, maxValues)
                }
                XMediatorLogger.debug(TAG) {
                    storedContextMessage(currentContext)
                }

                // An empty incoming list clears the store instead of merging.
                if (incomingContext.values.isEmpty()) {
                    XMediatorLogger.info(TAG) {
                        incomingEmptyMessage()
                    }

                    store.clearUserContext()

                    return@withLock
                }

                // Only the last incoming item is merged, and earlier incoming items are ignored.
                val newItem = incomingContext.values.last()
                val updated = mergeValues(currentContext.values, newItem, maxValues)

                XMediatorLogger.debug(TAG) {
                    resolvedContextMessage(updated)
                }

                XMediatorLogger.info(TAG) {
                    updatingContextMessage(currentContext, updated, maxValues)
                }

                store.saveUserContext(UserContext(values = updated, maxValues = maxValues))
            } ?: XMediatorLogger.debug(TAG) {
                noIncomingMessage()
            }
        }
    }

    /**
     * Reads the store without taking the mutex, and returns null whenever the user-context toggle
     * is off.
     */
    fun fetchCurrentContext(): UserContext? {
        val userContextEnabled = XMediatorToggles.isUserContextDataEnabled()

        return if (userContextEnabled) {
            store.loadUserContext().also {
                XMediatorLogger.debug(TAG) {
                    formatOutgoingContext(it)
                }
            }
        } else {
            null
        }
    }

    companion object {
        /**
         * Decides how one new item changes the current list by comparing its timestamp with the
         * newest current one. With current [t5:x], a new t7 item gives [t7] and a t3 item keeps
         * [t5:x]. A new t5:x is a duplicate and keeps the list as it is, while t5:y gives [t5:x,
         * t5:y]. An empty current list gives just the new item.
         */
        private fun mergeValues(
            current: List<UserContextItem>,
            new: UserContextItem,
            maxValues: Int
        ): List<UserContextItem> {
            // obtiene el timestamp mayor entre los valores actuales
            val latestTimestamp = current.maxOfOrNull { it.timestamp }
            val hasCollision = current.any { it.timestamp == new.timestamp }
            // si el timestamp de la to-add coincide con el mayor y su valor no está en la lista con ese timestamp, se añade
            // si son completamente iguales, no se añade (evitar duplicados)
            // si el timestamp de la to-add es menor al timestamp mayor, no se añade

            val added = if (latestTimestamp == null) {
                listOf(new)
            } else {
                when {
                    new.timestamp > latestTimestamp -> listOf(new)
                    new.timestamp < latestTimestamp -> current
                    else -> {
                        val isDuplicate = current.any {
                            it.timestamp == new.timestamp && it.value == new.value
                        }
                        if (isDuplicate || !hasCollision) {
                            current
                        } else {
                            current + new
                        }
                    }
                }
            }

            // Trims from the front so the newest entries survive, so three items with maxValues 2
            // keep the last two.
            return added.takeLast(maxValues)
        }

        internal fun incomingEmptyMessage(): String = "Incoming user context is empty. Clearing stored user context."
        internal fun noIncomingMessage(): String = "No incoming user context received from backend."
        internal fun incomingReceivedMessage(context: UserContext, maxValues: Int): String =
            "Received incoming user context with ${context.values.size} value(s), maxValues=$maxValues. " +
                "Incoming values: ${context.values.map { "${it.key}:${it.timestamp}:${it.value}" }}"
        internal fun storedContextMessage(context: UserContext): String =
            "Current stored user context has ${context.values.size} value(s). " +
                "Current values: ${context.values.map { "${it.key}:${it.timestamp}:${it.value}" }}"
        internal fun resolvedContextMessage(values: List<UserContextItem>): String =
            "Resolved user context: ${values.size} value(s). " +
                "Updated values: ${values.map { "${it.key}:${it.timestamp}:${it.value}" }}"
        internal fun updatingContextMessage(context: UserContext, values: List<UserContextItem>, maxValues: Int): String =
            "Updating user context from ${context.values.size} to ${values.size} value(s); maxValues=$maxValues."
        internal fun formatOutgoingContext(context: UserContext): String =
            "Providing outgoing user context with ${context.values.size} value(s). " +
                "Values: ${context.values.map { "${it.key}:${it.timestamp}:${it.value}" }}"
    }
}
