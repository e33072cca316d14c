package com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model

// An A/B test the app takes part in: its groups and the group the backend put this user in.
data class ABTest(
    val id: Int,
    val name: String,
    val userGroup: String,
    val groups: List<String>,
)
