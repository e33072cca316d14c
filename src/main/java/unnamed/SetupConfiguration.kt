/*
 * Holds two strings and serializes them into a JSON object keyed by their property names.
 */
package unnamed

import org.json.JSONObject

data class SetupConfiguration(val writerHost: String, val storeGroup: String) :
    JsonConvertible {

    override fun toJson(): JSONObject = JSONObject().apply {
        put("writerHost", writerHost)
        put("storeGroup", storeGroup)
    }
}
