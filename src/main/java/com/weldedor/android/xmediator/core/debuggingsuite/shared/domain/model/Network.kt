package com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model

// An ad network as the debugging suite's backend describes it.
data class Network(
    val id: String,
    val name: String,
    val imageUrl: String?,
)
