/*
 * Runs SDK initialization on invoke, gathering its inputs from the settings and the app context
 * and passing them to the initializer.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Application
import java.lang.ref.WeakReference

/**
 * Thin orchestrator for SDK initialization.
 * Delegates actual initialization to [SdkInitializer].
 */
internal class SdkInitCoroutine(
    private val initializer: SdkInitializer,
    private val settings: SdkSettings,
    private val appContext: AppInitContext,
) {
    /**
     * Builds SdkInitParams from the key, mode and region and passes them to the initializer. The
     * application and the weakly held activity go with them, so the activity may already be
     * cleared when it is read. The initializer's Result is returned unchanged.
     */
    suspend operator fun invoke(): Result<Unit> {
        val application: Application = appContext.application
        val activity: WeakReference<*> = appContext.weakActivity
        return initializer.initialize(
            params = SdkInitParams(
                appKey = settings.sdkKey,
                mode = settings.mode,
                region = settings.region,
            ),
            application = application,
            activity = activity,
        )
    }
}
