package com.weldedor.android.xmediator.core.internal

/**
 * The app status section requests carry (the PolicyProvider ServiceLocator builds once). The
 * first commit fills it in ApplicationInfoProvider.buildSnapshot (visibility, CMP names, app
 * memory, last exit reason), which stays out: the section's DTO and the CMP registry it reads are
 * declared nowhere, so the snapshot is the empty section.
 */
internal class AppStatusProvider : PolicyProvider {
    override suspend fun buildSnapshot(): AppStatusDto = AppStatusDto()
}
