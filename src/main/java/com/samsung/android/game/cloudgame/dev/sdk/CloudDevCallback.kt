/*
 * Defines the callbacks that report SDK results; the one-argument forms log a deprecation warning
 * and forward to the tagged forms with tag "dev".
 */
package com.samsung.android.game.cloudgame.dev.sdk

import com.samsung.android.game.cloudgame.dev.sdk.repack.LogHub

interface CloudDevCallback {
    fun onSuccess(kinds: Map<String, String>) {
        LogHub.logger.warn("Using deprecated onSuccess.")
        onSuccess("dev", kinds)
    }

    fun onError(reason: String) {
        LogHub.logger.warn("Using deprecated onError.")
        onError("dev", reason)
    }

    /**
     * Implementers must supply these tagged forms; every result the SDK delivers calls one of
     * them.
     */
    fun onSuccess(tag: String, kinds: Map<String, String>)
    fun onError(tag: String, reason: String)
}
