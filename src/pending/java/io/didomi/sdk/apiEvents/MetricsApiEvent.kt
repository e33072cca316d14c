/*
 * An ApiEvent whose type defaults to "metrics" and whose timestamp is the string form of
 * DateHelper.currentTimestamp() at construction. uuidSampleChars defaults to 5 and is Transient,
 * so Gson skips it by default.
 */
package io.didomi.sdk.apiEvents

import androidx.annotation.Keep
import io.didomi.sdk.ApiEvent
import io.didomi.sdk.DateHelper
import io.didomi.sdk.MetricsEventParameters
import kotlin.jvm.Transient

@Keep
data class MetricsApiEvent(
    val type: String = "metrics",
    val timestamp: String = DateHelper.currentTimestamp().toString(),
    override val rate: Float,
    @Transient override val uuidSampleChars: Int = 5,
    override val user: User,
    override val source: Source,
    override val parameters: MetricsEventParameters?
) : ApiEvent
