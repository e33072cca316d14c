package unnamed

import org.json.JSONObject

/**
 * Reports the completed required-info presentation to the presentation controller script.
 */
class RequiredInfoSender (
    val controller: ScopeHolder2,
    val params: HashMap<*, *>
) {

    /**
     * Sends the parameters as JSON.
     */
    suspend fun send() {
        // params become a JSON object literal, spliced directly as the argument of the script
        // call.
        val json = JSONObject(params).toString()
        controller.config.bridge.evaluate("HYPRPresentationController.requiredInfoPresentationCompletedWithParams($json);")

    }
}
