package com.weldedor.android.xmediator.core.internal

/**
 * The app status section requests carry (the PolicyProvider ServiceLocator builds once). The
 * snapshot is always the empty section.
 */
internal class AppStatusProvider : PolicyProvider {
    override suspend fun buildSnapshot(): AppStatusDto = AppStatusDto()
}
