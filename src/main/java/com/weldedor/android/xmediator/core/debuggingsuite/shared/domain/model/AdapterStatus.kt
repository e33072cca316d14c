package com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model

// Whether an adapter is present, and its versions when it is.
sealed class AdapterStatus {
    abstract val id: String

    data class Successful(
        override val id: String,
        val sdkVersion: String,
        val adapterVersion: String,
    ) : AdapterStatus()

    data class MissingAdapter(
        override val id: String,
    ) : AdapterStatus()
}
