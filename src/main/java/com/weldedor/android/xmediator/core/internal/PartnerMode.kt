package com.weldedor.android.xmediator.core.internal

/**
 * How the backend runs a partner of the init answer; value is the code its "mode" carries.
 */
enum class PartnerMode(val value: String) {
    WATERFALL("waterfall"),
}
