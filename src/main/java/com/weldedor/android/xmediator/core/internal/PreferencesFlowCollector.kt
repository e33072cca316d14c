package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PreferencesFlowCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Forwards only the user context value, which is null when the key is unset.
        collector.emit(value[ApiResponseStorage.USER_CONTEXT_KEY])
    }
}
