package com.weldedor.android.xmediator.core.internal

/**
 * Storage of API response data in the shared preferences data store.
 */
internal class ApiResponseStorage(private val store: PreferencesDataStore)
