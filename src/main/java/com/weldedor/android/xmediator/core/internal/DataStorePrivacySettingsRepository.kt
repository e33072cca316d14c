package com.weldedor.android.xmediator.core.internal

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.drabenex.xmediator.core.domain.consent.EconomicArea

/**
 * [PrivacySettingsRepository] on the preferences data store; the economic area is kept in memory.
 */
internal class DataStorePrivacySettingsRepository(
    private val store: DataStore<Preferences>,
) : PrivacySettingsRepository {

    @Volatile
    override var sessionKey: EconomicArea? = null
}
