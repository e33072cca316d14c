package com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.presentation

import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.MediatorDebugger
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.MediatorIcon

// One mediator in the integration report, with its versions and its networks.
data class MediationInfoUI(
    val mediationName: String,
    val versionSdk: String?,
    val versionAdapter: String?,
    val missingAdapter: Boolean,
    val icon: MediatorIcon,
    val networks: List<NetworkInfoUI>,
    val debugger: MediatorDebugger?,
)

// One network of a mediator in the integration report.
data class NetworkInfoUI(
    val name: String,
    val missingAdapter: Boolean,
    val versionSdk: String?,
    val versionAdapter: String?,
    val icon: String?,
)
