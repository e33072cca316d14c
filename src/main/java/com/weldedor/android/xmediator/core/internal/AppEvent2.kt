/*
 * Models a named app event with optional custom properties and an optional custom flag, as an
 * ad-opportunity subtype.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.CustomProperties

internal data class AppEvent2(
    val name: String,
    val properties: CustomProperties?,
    val custom: Boolean?
) : AdOpportunityBase()
