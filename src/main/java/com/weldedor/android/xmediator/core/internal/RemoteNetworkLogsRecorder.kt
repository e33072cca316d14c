package com.weldedor.android.xmediator.core.internal

import okhttp3.Request
import okhttp3.Response
import java.util.Collections

/**
 * Records network logs, as the config allows, and hands them to the uploader.
 */
internal class RemoteNetworkLogsRecorder(internal val config: NetworkLogsConfig, internal val uploader: NetworkLogsUploader, internal val dispatchers: CoroutineDispatchers) : NetworkLogsRecorder {
    override fun record(request: Request, response: Response) {
        if (config.isEnabled) {
            entries.add("${request.method} ${request.url} ${response.code}")
        }
    }

    internal val entries: MutableList<String> = Collections.synchronizedList(mutableListOf<String>())
}
