package com.weldedor.android.xmediator.core.internal

/**
 * Where the API host list and the host in use are kept between runs.
 */
internal interface HostStore {
    fun getHosts(): List<String>?

    suspend fun getCurrentHost(): String?

    suspend fun saveHosts(hosts: ArrayList<String>)

    suspend fun saveCurrentHost(host: String)
}
