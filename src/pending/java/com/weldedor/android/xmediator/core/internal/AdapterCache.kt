/*
 * Keeps one SdkInitializer per adapter name. getOrLoadAdapter runs every lookup under a coroutine
 * Mutex, so concurrent callers never build the same entry twice. On a miss it calls loadAdapter
 * and stores the result only on success, so a failed name is tried again on the next call.
 * loadAdapter asks the AdapterLoader for the adapter and wraps it with its name and the
 * InitializerSettings values.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class AdapterCache(
    private val adapterRegistry: AdapterLoader,
    private val adapterSettings: InitializerSettings
) {

    private val loadMutex = Mutex()
    /**
     * This map is read and written only while loadMutex is held. loadAdapter neither reads it nor
     * takes the lock.
     */
    private val loadedAdapters = HashMap<String, SdkInitializer>()

    suspend fun getOrLoadAdapter(name: String): Either<AdapterLoadError, SdkInitializer> {
        return loadMutex.withLock {
            if (loadedAdapters.containsKey(name)) {
                loadedAdapters[name]!!.success()
            } else {
                when (val loaded = loadAdapter(name)) {
                    is Either.Error -> loaded.error.error()
                    is Either.Success -> {
                        loadedAdapters[name] = loaded.value
                        loaded.value.success()
                    }
                }
            }
        }
    }

    /**
     * Every initializer built here carries the name passed in and the same four settings values
     * (second through fifth).
     */
    fun loadAdapter(name: String): Either<AdapterLoadError, SdkInitializer> {
        return when (val loaded = adapterRegistry.loadAdapter(name)) {
            is Either.Error -> loaded.error.error()
            is Either.Success -> SdkInitializer(
                adapter = loaded.value,
                adapterName = name,
                sdkVersion = adapterSettings.second,
                minimumVersion = adapterSettings.third,
                maximumVersion = adapterSettings.fourth,
                instanceId = adapterSettings.fifth
            ).success()
        }
    }
}
