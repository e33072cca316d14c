package com.weldedor.android.xmediator.core.internal

/**
 * Whether the last exit has been looked up yet, and what was found (possibly nothing).
 */
internal sealed interface ExitInfoState

internal object NotLoadedExitInfo : ExitInfoState

internal class LoadedExitInfo(@JvmField val exit: ExitRecord?) : ExitInfoState

/**
 * Source of the app's last recorded process exit.
 */
internal interface AppExitInfoSource {
    fun getLastExit(set: Set<ExitReason>?): ExitRecord?
}
