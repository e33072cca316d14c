/*
 * Checks the pure conversions toInitResultDto and toMediationResultDto, without starting the SDK.
 * Each InitResult case must give a distinct result code, a session id only on success, and
 * otherwise the error object's own message. The per-network report must keep list order, and must
 * turn each Either error into an InstanceErrorDto that carries the error type and, for request
 * failures, the adapter's code, name and reason.
 */
package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.api.entities.MediationResult
import com.drabenex.xmediator.core.api.entities.NetworkInitResult
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What Unity receives for each init outcome and for the per-network report.
 */
@RunWith(RobolectricTestRunner::class)
class InitResultMappingTest {

    @Test
    fun initOutcomesMapToTheUnityResultCodes() {
        // Success carries the session id and no message.
        assertEquals(InitResultDto(InitResultDto.RESULT_SUCCESS, "session-1", null), InitResult.Success("session-1").toInitResultDto())
        // Errors carry no session id, and the message is copied from the error object itself.
        assertEquals(
            InitResultDto(InitResultDto.RESULT_REQUEST_FAILED, null, InitResult.Error.RequestFailed.message),
            InitResult.Error.RequestFailed.toInitResultDto()
        )
        assertEquals(InitResultDto(InitResultDto.RESULT_RE_INIT, null, InitResult.Error.ReInit.message), InitResult.Error.ReInit.toInitResultDto())
        // A disabled app has its own code and message.
        assertEquals(
            InitResultDto(InitResultDto.RESULT_APP_DISABLED, null, InitResult.Error.AppDisabled.message),
            InitResult.Error.AppDisabled.toInitResultDto()
        )
    }

    @Test
    fun aDisabledAppIsToldApartFromAReInit() {
        // Comparing only the result codes shows that the two cases cannot be confused even if
        // their messages were alike.
        assertNotEquals(InitResult.Error.ReInit.toInitResultDto().result, InitResult.Error.AppDisabled.toInitResultDto().result)
    }

    @Test
    fun mediationReportKeepsNetworkOrderAndCarriesEachFailure() {
        // Three networks in a fixed order: one success and two different failure kinds.
        val report = MediationResult(
            listOf(
                NetworkInitResult.create("max", Either.Success(Unit)),
                NetworkInitResult.create("missing", Either.Error(AdapterLoadError.InvalidClassname)),
                NetworkInitResult.create("failing", Either.Error(AdapterLoadError.RequestFailed(7, "NO_FILL", "empty"))),
            )
        ).toMediationResultDto()

        assertEquals(listOf("max", "missing", "failing"), report.networks.map { it.name })
        // Either.Success becomes isSuccess true, and either Error becomes false.
        assertEquals(listOf(true, false, false), report.networks.map { it.isSuccess })
        assertNull(report.networks[0].error)
        // The invalid class name error maps to its own type constant.
        assertEquals(InstanceErrorDto.ERROR_INVALID_CLASSNAME, report.networks[1].error!!.errorType)
        // RequestFailed(7, "NO_FILL", "empty") spreads its three fields into the adapter code,
        // name and reason checked below.
        val loadFailed = report.networks[2].error!!
        assertEquals(InstanceErrorDto.ERROR_LOAD_FAILED, loadFailed.errorType)
        assertEquals(7, loadFailed.adapterErrorCode)
        assertEquals("NO_FILL", loadFailed.adapterErrorName)
        assertEquals("empty", loadFailed.adapterErrorReason)
    }
}
