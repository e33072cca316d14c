package com.weldedor.android.xmediator.core.internal

/**
 * Privacy settings the app set (see DataStorePrivacySettingsRepository), with the economic area the
 * init answer names.
 */
internal interface PrivacySettingsRepository : SessionInfo
