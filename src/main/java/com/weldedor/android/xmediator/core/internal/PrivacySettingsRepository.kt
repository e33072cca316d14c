package com.weldedor.android.xmediator.core.internal

/**
 * Privacy settings the app set (see DataStorePrivacySettingsRepository).
 */
internal interface PrivacySettingsRepository
