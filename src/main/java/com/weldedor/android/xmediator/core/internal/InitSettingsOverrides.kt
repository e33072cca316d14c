package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.InitSettings
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper

/**
 * The init settings as the developer settings leave them: a test-mode override replaces test.
 */
internal object InitSettingsOverrides {

    fun resolve(settings: InitSettings): InitSettings =
        DeveloperSettingsHelper.getOverrideTestMode()?.let { settings.copy(test = it) } ?: settings
}
