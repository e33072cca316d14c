/*
 * Settings for one ad-quality service: a name, the class name, parameters and an initialization
 * timeout.
 */
package com.drabenex.xmediator.core.domain.adquality.domain.entities

import kotlin.time.Duration

internal class AdQualityServiceConfiguration(
    val name: String = "",
    val className: String,
    val params: Map<String, Any>,
    val initTimeout: Duration,
) {
    /**
     * A call with these three arguments resolves here and leaves name empty.
     */
    constructor(
        className: String,
        params: Map<String, Any>,
        initTimeout: Duration,
    ) : this("", className, params, initTimeout)
}
