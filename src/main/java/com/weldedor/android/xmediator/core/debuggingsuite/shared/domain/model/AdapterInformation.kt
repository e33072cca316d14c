package com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model

// An adapter by id, with the class names that may implement it, in order of priority.
data class AdapterInformation(
    val id: String,
    val classnames: List<String>,
)
