/*
 * Turns a comma-separated host list into HTTPS hosts and saves them through the owner's host
 * provider.
 */
package com.weldedor.android.xmediator.core.internal

internal class TriggerListSubmitCoroutine(private val owner: HostFailoverHandler, private val triggersCsv: String) {
    suspend fun submit() {
        val list = arrayListOf<String>()

        // An empty string still splits into one empty entry, which is passed through ensureHttps
        // like any other.
        triggersCsv.split(",").forEach { s ->
            list.add(with(owner) { s.ensureHttps() })
        }

        (owner.hostProvider as ApiHostManager).saveHosts(list)
    }
}
