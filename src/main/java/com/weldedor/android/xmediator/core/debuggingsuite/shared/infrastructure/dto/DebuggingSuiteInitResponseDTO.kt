/*
 * Maps the debugging suite's init JSON to domain models through Gson, using the snake_case keys
 * named in SerializedName. toDebuggingSuiteInitResponse converts the networks, A/B tests and
 * placements, each by its own DTO's mapper. The mediators are parsed but are not part of that
 * response. Each converter copies fields one to one and keeps the list order.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.dto

import com.google.gson.annotations.SerializedName
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.ABTest
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.Mediator
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.Network
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.Placement

/**
 * The debugging suite's init answer: the mediators with their adapter class names, the networks,
 * the A/B tests and the placements of the app.
 */
internal data class DebuggingSuiteInitResponseDTO(
    @SerializedName("mediators")
    val mediators: List<MediatorDTO>,
    @SerializedName("networks")
    val networks: List<NetworkDTO>,
    @SerializedName("ab_tests")
    val abTests: List<ABTestDTO>,
    @SerializedName("placements")
    val placements: List<PlacementDTO>,
) {
    /**
     * Leaves the mediators out; callers that need them must map each MediatorDTO with toMediator.
     */
    fun toDebuggingSuiteInitResponse(): DebuggingSuiteInitResponse =
        DebuggingSuiteInitResponse(
            networks = networks.map { it.toNetwork() },
            abTests = abTests.map { it.toABTest() },
            placements = placements.map { it.toPlacement() },
        )
}

/**
 * The settings the debugging suite keeps from its init answer.
 */
internal data class DebuggingSuiteInitResponse(
    val networks: List<Network>,
    val abTests: List<ABTest>,
    val placements: List<Placement>,
)

/**
 * A mediator, its adapter class and, per network it mediates, the adapter classes of that network.
 */
internal data class MediatorDTO(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("classname")
    val classname: String,
    @SerializedName("network_classnames")
    val networkClassnames: List<NetworkClassnamesDTO>,
) {
    /**
     * Keeps only id and name. The class names are dropped, so the Mediator gets its defaults: icon
     * NONE, no adapter status, no networks and no debugger.
     */
    fun toMediator(): Mediator = Mediator(id = id, name = name)
}

/**
 * Network id paired with the adapter class names the server lists for it, as nested under a
 * mediator.
 */
internal data class NetworkClassnamesDTO(
    @SerializedName("id")
    val id: String,
    @SerializedName("adapter_classnames")
    val adapterClassnames: List<String>,
)

internal data class NetworkDTO(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("image_url")
    val imageUrl: String?,
) {
    /**
     * A null imageUrl is kept as null; setNetworkImageUrlByName then shows the not-supported
     * drawable for that network.
     */
    fun toNetwork(): Network = Network(id = id, name = name, imageUrl = imageUrl)
}

internal data class ABTestDTO(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("user_group")
    val userGroup: String,
    @SerializedName("groups")
    val groups: List<String>,
) {
    /**
     * The groups list is passed through as parsed, in the same order.
     */
    fun toABTest(): ABTest = ABTest(id = id, name = name, userGroup = userGroup, groups = groups)
}

internal data class PlacementDTO(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
) {
    fun toPlacement(): Placement = Placement(id = id, name = name)
}
