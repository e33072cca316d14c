/*
 * When run, looks up the registry's instance for the ad format key, casts it to Loadable and loads
 * it, passing instanceId as the adapter class name; if no instance is found, it does nothing.
 */
package com.weldedor.android.xmediator.core.internal

class DispatchContinuation(
    private val registry: IafSequenceIterator,
    private val key: AdFormat,
    private val instanceId: String
) {

    suspend fun run() {
        val instance = registry.instanceMap.get(key)
        if (instance != null) {
            (instance as Loadable).load(adapterClassName = instanceId)
        }
    }
}
