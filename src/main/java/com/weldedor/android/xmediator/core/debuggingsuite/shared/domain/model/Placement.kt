package com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model

// A placement as the debugging suite's backend describes it.
data class Placement(
    val id: String,
    val name: String,
)
