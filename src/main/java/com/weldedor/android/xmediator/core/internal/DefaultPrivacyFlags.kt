package com.weldedor.android.xmediator.core.internal

/**
 * [PrivacyFlags] read from the privacy settings.
 */
internal class DefaultPrivacyFlags(
    private val privacySettings: PrivacySettingsRepository,
) : PrivacyFlags
