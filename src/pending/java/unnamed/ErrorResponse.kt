/*
 * Models an error reply as an ok flag, an error code and a message, written to JSON by toJson and
 * read back by the nested Parser.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

data class ErrorResponse(val ok: Boolean, val error: String, val message: String) : JsonConvertible {

    override fun toJson(): JSONObject =
        JSONObject().apply {
            put("ok", ok)
            put("error", error)
            put("message", message)
        }


    class Parser : JsonDeserializer<ErrorResponse> {
        @Throws(
            JSONException::class
        )
        override fun deserialize(json: JSONObject): ErrorResponse {
            // A missing "error" key throws JSONException, while a missing "ok" becomes false; the
            // error value is passed to readJsonString with the message key.
            val error = json.getString("error")
            return ErrorResponse(
                ok = json.optBoolean("ok", false),
                error = error,
                message = readJsonString(error, "message", json)
            )
        }
    }
}
