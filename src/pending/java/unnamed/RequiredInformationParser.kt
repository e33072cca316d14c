/*
 * Turns one JSON description of a required user field into a typed value. The same class serves as
 * a connectivity monitor that always reports being online and does nothing on shutdown. parse
 * reads the "Type" key and builds a natural-number, date-of-birth or single-select field, each
 * with a title and a name. Any Exception during parsing, including an unknown type, is caught and
 * returned as a ParseFailure.
 */
package unnamed

import java.util.ArrayList
import java.util.Objects
import org.json.JSONObject

class RequiredInformationParser : ConnectivityMonitor {

    override fun isOnline(): Boolean {
        return true
    }

    override fun shutdown() {}

    companion object {

        @JvmStatic
        fun parse(
            jsonString: String,
        ): ParseResult {
            return try {

                val jsonObject = JSONObject(jsonString)
                // getString throws when "Type", "Title" or "Name" is missing. That ends in a
                // ParseFailure, not a partly built field.
                val type = jsonObject.getString("Type")
                // Missing keys fall back to hint "-", min 0 and max 199, and the default message
                // uses the same values. For example, with min 1 and no max the message reads
                // "Please enter a number between 1 and 199."
                ParseSuccess(
                    when (type) {
                        "NaturalNumber" -> NaturalNumber(
                            RequiredField(
                                Objects.requireNonNull(jsonObject.getString("Title")),
                                Objects.requireNonNull(jsonObject.getString("Name"))
                            ),
                            Objects.requireNonNull(jsonObject.optString("hint", "-")),
                            jsonObject.optInt("min", 0),
                            jsonObject.optInt("max", 199),
                            Objects.requireNonNull(
                                jsonObject.optString(
                                    "invalid_answer_message",
                                    "Please enter a number between ${jsonObject.optInt("min", 0)} and ${jsonObject.optInt("max", 199)}."
                                )
                            )
                        )
                        "Date" -> DateOfBirth(
                            RequiredField(
                                Objects.requireNonNull(jsonObject.getString("Title")),
                                Objects.requireNonNull(jsonObject.getString("Name"))
                            )
                        )
                        "SingleSelectSet" -> SingleSelectSet(
                            RequiredField(
                                Objects.requireNonNull(jsonObject.getString("Title")),
                                Objects.requireNonNull(jsonObject.getString("Name"))
                            ),
                            jsonObject.optJSONArray("Values")
                                ?.let { jsonArray ->
                                    (0 until jsonArray.length())
                                        .map { JSONObject(jsonArray.get(it).toString()) }
                                        .map {
                                            // Each array element is parsed again from its string
                                            // form into a JSONObject. A missing Label or Value
                                            // fails the whole parse, and with no "Values" key the
                                            // list is empty.
                                            SelectionValue(
                                                Objects.requireNonNull(it.getString("Label")),
                                                Objects.requireNonNull(it.getString("Value"))
                                            )

                                        }
                                } ?: ArrayList())
                        else -> {
                            // An unknown type is reported, and the NullPointerException thrown
                            // next is caught below, so the caller gets a ParseFailure.
                            ErrorUtils.reportInvalidArgument(
                                "No enum constant com.hyprmx.android.sdk.api.data.RequiredInformation.Type.".plus(type)
                            )
                            throw NullPointerException()
                        }
                    }
                )
            } catch (e: Exception) {
                // The failure keeps the original exception and uses code 0.
                ParseFailure("Exception parsing required information.", 0, e)
            }
        }

    }
}
