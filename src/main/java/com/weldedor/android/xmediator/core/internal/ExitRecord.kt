package com.weldedor.android.xmediator.core.internal

/**
 * One recorded exit of the app's process: why and when (seconds), the system's description, the
 * process importance then, its exit status or signal, and the trace text if any.
 */
internal data class ExitRecord(
    @JvmField val reason: ExitReason,
    @JvmField val timestamp: Long,
    @JvmField val description: String?,
    @JvmField val importance: ImportanceLevel,
    @JvmField val status: Int,
    @JvmField val trace: String?,
)

/**
 * ApplicationExitInfo's REASON_* codes; EMPTY stands for "no exit matched".
 */
internal enum class ExitReason {
    EMPTY,
    UNKNOWN,
    SIGNALED,
    LOW_MEMORY,
    CRASH,
    CRASH_NATIVE,
    ANR,
    INITIALIZATION_FAILURE,
    PERMISSION_CHANGE,
    EXCESSIVE_RESOURCE_USAGE,
    USER_REQUESTED,
    USER_STOPPED,
    DEPENDENCY_DIED,
    OTHER,
}

/**
 * The RunningAppProcessInfo IMPORTANCE_* level the process had when it exited.
 */
internal enum class ImportanceLevel {
    UNKNOWN,
    FOREGROUND,
    FOREGROUND_SERVICE,
    VISIBLE,
    PERCEPTIBLE,
    SERVICE,
    TOP_SLEEPING,
    CANT_SAVE_STATE,
    CACHED,
    GONE,
}
