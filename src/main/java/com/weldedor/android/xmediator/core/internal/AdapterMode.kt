/*
 * How the backend wants a waterfall instance run: a plain mediation entry, or one whose price comes
 * from a client bid, a server bid or a client-side aggregator. The key is what a waterfall instance's
 * "mode" carries; the backend stand-in shares these names.
 */
package com.weldedor.android.xmediator.core.internal

internal enum class AdapterMode(val key: String) {
    MEDIATION("MEDIATION"),
    CLIENT_BIDDING("CLIENT_BIDDING"),
    SERVER_BIDDING("SERVER_BIDDING"),
    CLIENT_AGGREGATOR("CLIENT_AGGREGATOR");

    companion object {
        val all: List<AdapterMode> = entries
    }
}
