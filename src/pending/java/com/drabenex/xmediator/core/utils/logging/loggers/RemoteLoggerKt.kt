/*
 * Builds a PapertrailLogger from the configuration's server endpoint and token, or returns null
 * when isValidUrl rejects the configuration.
 */
package com.drabenex.xmediator.core.utils.logging.loggers

import com.drabenex.xmediator.core.utils.logging.config.RemoteLoggerConfiguration
import okhttp3.OkHttpClient

internal fun RemoteLoggerConfiguration.buildHttpLogger(okHttpClient: OkHttpClient): PapertrailLogger? {
    return if (this.isValidUrl()) {
        PapertrailLogger(this.server.endpoint, this.server.token, okHttpClient)
    } else {
        null
    }
}
