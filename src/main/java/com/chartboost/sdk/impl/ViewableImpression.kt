package com.chartboost.sdk.impl

/**
 * @param id Identifier of the impression.
 * @param viewableUrls Notification URLs called when the video is viewable.
 * @param notViewableUrls  Notification URLs called when the video is not viewable.
 * @param viewUndeterminedUrls Notification URLs called when video falls into an undetermined viewability state
 */
internal data class ViewableImpression(
    val id: String?,
    val viewableUrls: List<String>,
    val notViewableUrls: List<String>,
    val viewUndeterminedUrls: List<String>,
)
