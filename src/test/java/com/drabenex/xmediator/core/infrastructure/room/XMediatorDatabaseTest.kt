package com.drabenex.xmediator.core.infrastructure.room

import com.weldedor.android.xmediator.core.internal.WaterfallResultEntity
import com.weldedor.android.xmediator.core.internal.WaterfallRow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The SDK database the start opens when device_properties_enabled is on builds through Room's
 * generated XMediatorDatabase_Impl, opens on its schema, and its DAO stores and reads waterfall results.
 */
@RunWith(RobolectricTestRunner::class)
class XMediatorDatabaseTest {

    @Test
    fun waterfallResultsAreStoredAndRead() = runBlocking {
        val dao = XMediatorDatabase.getInstance(RuntimeEnvironment.getApplication()).getAdDao()
        for (timestamp in listOf(100L, 200L)) {
            val result = WaterfallResultEntity(0, "unit", "banner", "net", 3, 1.5f, 40, timestamp)
            dao.insert(result)
        }

        assertEquals(2L, dao.queryByTimeAndName(3, "unit"))
        assertEquals(listOf(WaterfallRow(1.5f, "net", 3, 200)), dao.updateCount("unit", 1))
        assertEquals(200L, dao.findByName("unit"))
    }
}
