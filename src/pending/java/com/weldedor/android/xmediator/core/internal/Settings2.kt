/*
 * Holds the settings set: toggles, logger configuration, optional segmentation session, optional
 * placements and plugins. As a data class it compares and copies by all five properties.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.config.LoggersConfiguration

data class Settings2(
    val toggles: Set<String>,
    val loggersConfiguration: LoggersConfiguration,
    val segmentationSessionConfiguration: SegmentationSessionConfiguration?,
    val placements: Set<PlacementType>?,
    val plugins: List<MediationPluginProvider>,
) {
    // Printed under the name "Settings".
    override fun toString(): String =
        "Settings(toggles=$toggles, loggersConfiguration=$loggersConfiguration, " +
            "segmentationSessionConfiguration=$segmentationSessionConfiguration, placements=$placements, " +
            "plugins=$plugins)"
}
