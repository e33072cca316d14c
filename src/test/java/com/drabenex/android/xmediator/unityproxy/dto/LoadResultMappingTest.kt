/*
 * Checks the conversions that feed the Unity listeners. LoadResultDto.from copies the waterfall
 * and lifecycle ids and turns each InstanceResult into an InstanceDto with a result constant and
 * outcome-specific fields. PropertiesMapDto.from sorts an extras map into one map per value type.
 * The error conversions map core load and show errors to their DTO type constants, with adapter
 * details only where the source error has them.
 */
package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.api.entities.InstanceInformation
import com.drabenex.xmediator.core.api.entities.InstanceResult
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError
import kotlin.time.Duration.Companion.milliseconds
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What the game's banner and fullscreen listeners receive: load results, load errors and show
 * errors as the Unity DTOs carry them.
 */
@RunWith(RobolectricTestRunner::class)
class LoadResultMappingTest {

    /**
     * The last argument is the instance's information eCPM, which the DTO reports as
     * informationEcpm.
     */
    private val maxInfo = InstanceInformation("i1", "max", "XMediatorMaxMediationNetwork", 1.5f)
    private val otherInfo = InstanceInformation("i2", "other", "OtherNetwork", 0.5f)

    @Test
    fun loadResultKeepsInstanceOrderAndTheFieldsOfEachOutcome() {
        // The success latency is 1900 ms plus 700/1000 ms, i.e. 1900.7 ms, which sets up the
        // rounding check below.
        val result = LoadResult(
            waterfallId = "wf",
            instances = listOf(
                InstanceResult.Success(maxInfo, 1900.milliseconds + 700.milliseconds / 1000, "sub", "cr", 2.5f, "max", "net"),
                InstanceResult.Unused(otherInfo),
            ),
            lifecycleId = "lc",
            extras = emptyMap(),
        )

        // The DTO is built from the result in a single static call.
        val dto = LoadResultDto.from(result)

        assertEquals("wf", dto.waterfallId)
        assertEquals("lc", dto.lifecycleId)
        assertEquals(listOf("i1", "i2"), dto.instances.map { it.id })
        val success = dto.instances[0]
        assertEquals(InstanceDto.RESULT_SUCCESS, success.result)
        // 1900.7 ms comes out as 1900: the fraction of a millisecond is dropped.
        assertEquals(1900L, success.latency)
        assertEquals(1.5f, success.informationEcpm)
        // The success eCPM of 2.5 is kept apart from the instance's information eCPM of 1.5.
        assertEquals(2.5f, success.successEcpm)
        val unused = dto.instances[1]
        assertEquals(InstanceDto.RESULT_UNUSED, unused.result)
        // An unused instance has no latency and no error.
        assertNull(unused.latency)
        assertNull(unused.error)
    }

    @Test
    fun extrasLandInTheMapOfTheirTypeAndUnsupportedValuesAreDropped() {
        // Each entry is sorted by its runtime type, so Int 3 and Long 4L land in different maps.
        val dto = PropertiesMapDto.from(
            mapOf(
                "count" to 3,
                "big" to 4L,
                "name" to "x",
                "on" to true,
                "tags" to setOf("a", 1, "b"),
                "list" to listOf(2),
                "other" to Any(),
            )
        )

        assertEquals(mapOf("count" to 3), dto.intProperties)
        assertEquals(mapOf("big" to 4L), dto.longProperties)
        assertEquals(mapOf("name" to "x"), dto.stringProperties)
        assertEquals(mapOf("on" to true), dto.boolProperties)
        // The mixed set keeps only its strings, in iteration order.
        assertArrayEquals(arrayOf("a", "b"), dto.stringSetProperties["tags"])
        // A list with no strings keeps its key with an empty array.
        assertArrayEquals(arrayOf<String>(), dto.stringSetProperties["list"])
        // A value of unsupported type is dropped together with its key.
        assertFalse(dto.stringSetProperties.containsKey("other"))
    }

    @Test
    fun noFillAndRequestFailureReachUnityAsTheirCodes() {
        assertEquals(LoadErrorDto.NoFill, LoadError.NoFill.toErrorDto().type)
        // A request failure maps to the same code whatever HTTP cause it wraps.
        assertEquals(
            LoadErrorDto.RequestFailed,
            LoadError.RequestFailed(HttpError.SocketTimeout).toErrorDto().type,
        )
    }

    @Test
    fun onlyShowFailedCarriesTheAdapterCode() {
        // ShowFailed(7, "boom") passes both its adapter code and error name through.
        val failed = ShowError.ShowFailed(7, "boom").toDto()
        assertEquals(ShowErrorDto.ShowFailed, failed.type)
        assertEquals(7, failed.adapterCode)
        assertEquals("boom", failed.errorName)

        val capped = ShowError.Capped("rule").toDto()
        assertEquals(ShowErrorDto.Capped, capped.type)
        // A capped show has no adapter code.
        assertNull(capped.adapterCode)
    }
}
