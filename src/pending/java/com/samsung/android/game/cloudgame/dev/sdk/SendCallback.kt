/*
 * Finishes a send by checking the response tag and logging the elapsed time. It then passes either
 * the decoded kinds map or the error message to the wrapped callback.
 */
package com.samsung.android.game.cloudgame.dev.sdk

import com.samsung.android.game.cloudgame.dev.sdk.repack.SdkLog
import kotlin.Unit
import org.json.JSONObject

internal class SendCallback(val tag: String, val startTime: Long, val callback: CloudDevCallback): (DevServiceClient.Response) -> Unit {
    override fun invoke(response: DevServiceClient.Response) {
        val theirTag = response.tag
        // Throws IllegalArgumentException on a tag mismatch, so neither callback method is called.
        require(tag == theirTag) { "Not matching Tags. ($tag, $theirTag)" }

        val timeSpent = System.currentTimeMillis() - startTime
        SdkLog.logger.info("[$theirTag] Send response received ($timeSpent ms)")

        val result = response.message
        if (response.isSuccess)
            // A success message must parse as a JSON object, or the JSONObject constructor throws.
            callback.onSuccess(theirTag, CloudDevSdk.toKindsMap(JSONObject(result)))
        else
            CloudDevSdk.handleError(callback, theirTag, result)

        SdkLog.logger.info("Send finished")
    }
}
