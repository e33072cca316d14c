/*
 * Wraps a callback and forwards success kinds and error reasons to its untagged overloads,
 * discarding the tag.
 */
package com.samsung.android.game.cloudgame.dev.sdk

internal class CompatCallback(val callback: CloudDevCallback): CloudDevCallback {
    override fun onSuccess(tag: String, kinds: Map<String, String>) {
        callback.onSuccess(kinds)
    }

    override fun onError(tag: String, reason: String) {
        callback.onError(reason)
    }
}
