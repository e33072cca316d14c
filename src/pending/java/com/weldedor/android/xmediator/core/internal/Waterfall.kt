package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

/**
 * Serialized data of a waterfall.
 */
internal data class Waterfall(
    /**
     * Placement id for the waterfall
     */
    @field:JsonKey("placement_id")
    val placementId: String,

    /**
     * Lifecycle id for the waterfall
     */
    @field:JsonKey("lifecycle_id")
    val lifecycleId: String,

    /**
     * Waterfall id for the waterfall
     */
    @field:JsonKey("waterfall_id")
    val waterfallId: String,

    /**
     * Result instances of the waterfall. Can be null.
     */
    @field:JsonKey("waterfall_result")
    val waterfall: List<WaterfallInstanceDto>?,

    /**
     * Winning position in the waterfall. Can be null.
     */
    @field:JsonKey("waterfall_position")
    val waterfallPosition: Int?,

    /**
     * Instance details for the winning instance. Can be null.
     */
    @field:JsonKey("winning_instance")
    val winningInstance: WaterfallInstanceDto?,

    /**
     * String type indicating the result type.
     */
    @field:JsonKey("instance_result_type")
    val waterfallResultType: String,

    /**
     * List of extra instances.
     */
    @field:JsonKey("extra_instances")
    val extraInstances: List<WaterfallInstanceDto>,

    /**
     * Type of extra instances.
     */
    @field:JsonKey("extra_instances_type")
    val extraInstanceType: String,

    /**
     * List of discarded cached bid instances
     */
    @field:JsonKey("discarded_bid_instances")
    val discardedCachedInstances: List<DiscardedBidInstanceDto>?,

    /**
     * Waterfall info. Can be null.
     */
    @field:JsonKey("waterfall_info")
    val waterfallInfoDto: WaterfallInfoDto?,

    /**
     * Custom event properties.
     */
    @field:JsonKey("custom_event_properties")
    val customEventProperties: Map<String, Any?>,

    /**
     * Waterfall type.
     */
    @field:JsonKey("type")
    val type: String,

    /**
     * Stats details.
     */
    @field:JsonKey("stats")
    val stats: Map<String, Any?>,

    /**
     * Notify params.
     */
    @field:JsonKey("notify_params")
    val notifyParams: Map<String, Any?>,

    /**
     * Show details dto. Can be null.
     */
    @field:JsonKey("show_details")
    val showDetails: ShowDetailsDto?,

    /**
     * Lifecycle scope for the waterfall.
     */
    @field:JsonKey("lcs")
    val lifecycleScope: LifecycleScopeDto,

    @field:JsonKey("opportunity_id")
    val opportunityId: String?,

    /**
     * IAF details. Can be null.
     */
    @field:JsonKey("iaf")
    val iafInfo: IafInfoDto?,
) : EventDto()
