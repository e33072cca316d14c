/*
 * Declares the store the debugging suite uses to keep SDK startup data and read it back. Setters
 * record the app details, the initialization request and its result, and whether the suite was
 * opened. Flow properties and a suspending query then expose that state to observers.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.domain.core.Either
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.InitializationStatus
import com.weldedor.android.xmediator.core.internal.AdPartner
import com.weldedor.android.xmediator.core.internal.InitializationRequest
import com.weldedor.android.xmediator.core.internal.InitResponse
import com.weldedor.android.xmediator.core.internal.ServiceRepository
import kotlinx.coroutines.flow.Flow

internal interface DebuggingSuiteRepository {
    fun init()
    fun getUnityPackageManager(context: Context): String?
    fun setAppDetails(appDetails: ServiceRepository)
    fun setInitializationRequest(initializationRequest: InitializationRequest)
    /**
     * Failures and successes go through this one setter as an Either holding an InitResult.Error
     * or an InitializationResult.
     */
    fun setInitializationResult(result: Either<InitResult.Error, InitResponse>)
    fun setDebuggingSuiteOpened()

    @Suppress("PropertyName", "VariableNaming")
    fun isLoomitScope(): Boolean
    fun setDataStore(dataStore: DataStore<Preferences>)
    fun getUserId(): Flow<String?>
    fun getAppDetails(): Flow<ServiceRepository?>
    fun getInitializationStatus(): Flow<InitializationStatus>
    fun getAdQualityConfiguration(): Flow<AdPartner?>
    /**
     * The nullable Boolean lets the answer be absent as well as true or false.
     */
    suspend fun wasDebuggingSuiteOpened(): Boolean?
}
