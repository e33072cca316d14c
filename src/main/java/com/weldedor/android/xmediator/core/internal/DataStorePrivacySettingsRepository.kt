package com.weldedor.android.xmediator.core.internal

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * [PrivacySettingsRepository] on the preferences data store.
 */
internal class DataStorePrivacySettingsRepository(
    private val store: DataStore<Preferences>,
) : PrivacySettingsRepository
