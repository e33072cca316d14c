package com.weldedor.android.xmediator.core.internal

/**
 * User data of the SDK, kept in the preferences store.
 */
internal class UserDataRepository(internal val clock: Clock2, internal val dataStore: PreferencesDataStore, internal val sessionManager: SessionManager, internal val dispatchers: CoroutineDispatchers)
