/*
 * Keeps an in-memory log of one line per recorded HTTP exchange, appending only while the config
 * is enabled; this class never sends the entries anywhere.
 */
package com.weldedor.android.xmediator.core.internal

import okhttp3.Request
import okhttp3.Response
import java.util.Collections

/**
 * Records network logs locally, as the network-logs config allows; never uploads.
 */
internal class LocalNetworkLogsRecorder(internal val config: NetworkLogsConfig) : NetworkLogsRecorder {
    override fun record(request: Request, response: Response) {
        if (config.isEnabled) {
            // Each entry is the method, URL and response code, such as "GET <url> 200".
            entries.add("${request.method} ${request.url} ${response.code}")
        }
    }

    /**
     * A synchronized list lets concurrent record calls append; iterating over it still requires
     * synchronizing on the list.
     */
    internal val entries: MutableList<String> = Collections.synchronizedList(mutableListOf<String>())
}
