package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.ConcurrentHashMap

/**
 * Params kept for an instance load by id; an instance names them with its "local_params_id" param
 * and AdapterLoader2 takes them once.
 */
internal object LocalParamsStore {
    val paramsById = ConcurrentHashMap<String, Map<String, Any?>>()
}
