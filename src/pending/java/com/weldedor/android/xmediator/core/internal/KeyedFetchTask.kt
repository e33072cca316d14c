/*
 * Fetches one entry by key from the owner's ad data source.
 */
package com.weldedor.android.xmediator.core.internal

internal class KeyedFetchTask(private val owner: ReportGenerator, private val key: String) {
    suspend fun run(): Any? = owner.adDataSource.fetchByKey(key)
}
