/*
 * The kind of an event in the events batch (BatchEvent.event): what the trackers create events
 * as, and what the batch settings' triggers list. A fullscreen close waits for the Impression
 * (and for a rewarded ad the EarnedReward) event of its show.
 */
package com.weldedor.android.xmediator.core.internal

internal enum class AdEvent {
    AdOpportunity,
    AppEvent,
    Impression,
    EarnedReward,
    ImpressionError,
    ClickRedirected,
    ClickFromIntent,
    ClickFromIntentWithFallback,
    ClickFromIntentFallback,
    MatchedRequest,
    UnmatchedRequest,
    Clicked,
    Closed,
    AdExpired,
    SdkState;

    companion object {
        /**
         * The kind a trigger of the init answer's batch settings names by its constant name; null
         * for a name that is no kind.
         */
        fun parse(name: String): AdEvent? = entries.firstOrNull { it.name == name }
    }
}
