package com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model

/**
 * Where the SDK start and then the debugging suite's own start stand: SdkNotInitialized, then
 * SdkSucceeded or SdkFailed, then Initializing, then Succeeded or Failed.
 */
enum class InitializationStatus {
    SdkNotInitialized,
    SdkSucceeded,
    SdkFailed,
    Initializing,
    Succeeded,
    Failed,
}
