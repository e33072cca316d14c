package com.weldedor.android.xmediator.core.internal

/**
 * The app status section requests carry (the PolicyProvider ServiceLocator builds once). The
 * section has no fields in this version (ApplicationInfoProvider, which fills another version's
 * from its CMP registry and runtime providers, stays out), so the snapshot is the empty section.
 */
internal class AppStatusProvider : PolicyProvider {
    override suspend fun buildSnapshot(): AppStatusDto = AppStatusDto()
}
