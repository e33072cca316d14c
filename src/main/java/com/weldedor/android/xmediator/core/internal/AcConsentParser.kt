/*
 * Parses an AC consent string shaped as version~ids, keeping the dot-separated ids for versions 1
 * and 2 so that contains can test membership.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class AcConsentParser : ConsentDecoder {
    private var version: String? = null
    private var values: List<String>? = null

    override fun parse(acConsent: String?) {
        values = null
        if (acConsent == null) {
            version = null
            return
        }

        val parts = acConsent.split("~")

        if (parts.isNotEmpty()) {
            this.version = parts[0]

            if (this.version == "1" || this.version == "2") {
                if (parts.size > 1) {
                    // For "2~1.35.41" the values become 1, 35 and 41, so contains(35) returns
                    // true.
                    this.values = parts[1].split(".")
                }
            }
        } else {
            XMediatorLogger.error(Category.consent) { describeDecodeError(acConsent) }
        }
    }

    override fun contains(id: Int): Boolean? {
        // Null means no ids have been parsed, which differs from false for an id that is absent.
        val currentValues = values ?: return null
        return currentValues.contains(id.toString())
    }

    private fun describeDecodeError(value: String) = "Error decoding AC consent: $value"
}
