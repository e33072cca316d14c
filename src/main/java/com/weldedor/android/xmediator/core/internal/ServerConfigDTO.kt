/*
 * Holds the logging server's bulk endpoint and token read from JSON and converts them into a
 * ServerConfiguration.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.config.ServerConfiguration
import com.google.gson.annotations.SerializedName

class ServerConfigDTO {
        @SerializedName("bulk_endpoint")
        private var bulkEndpoint: String? = null

        @SerializedName("token")
        private var token: String? = null

        /**
         * Missing endpoint or token values become empty strings, so the result never holds null.
         */
        internal fun toServerConfiguration(): ServerConfiguration {
            return ServerConfiguration(
                bulkEndpoint = bulkEndpoint.orEmpty(),
                token = token.orEmpty()
            )
        }
    }
