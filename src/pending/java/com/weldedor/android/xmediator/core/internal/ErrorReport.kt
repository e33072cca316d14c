/*
 * Serializable record of one error event. Its fields are private and reach JSON only through their
 * JsonKey names, and toggles are a set, so duplicate toggles are dropped.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

internal class ErrorReport(
    @JsonKey("event_timestamp")
    private val eventTimestamp: Long,
    @JsonKey("type")
    private val type: String,
    @JsonKey("component")
    private val component: String?,
    @JsonKey("thread_count")
    private val threadCount: Int?,
    @JsonKey("message")
    private val message: String?,
    @JsonKey("stacktrace")
    private val stacktrace: List<String>,
    @JsonKey("toggles")
    private val toggles: Set<String>,
    @JsonKey("fallback_strategy")
    private val fallbackStrategy : String?
)
