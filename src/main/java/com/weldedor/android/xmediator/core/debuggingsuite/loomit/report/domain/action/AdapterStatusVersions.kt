package com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.action

import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.AdapterStatus

// The report's reading of an adapter status: versions only when the adapter is there.
internal fun AdapterStatus?.toSdkVersion(): String? = (this as? AdapterStatus.Successful)?.sdkVersion

internal fun AdapterStatus?.toAdapterVersion(): String? = (this as? AdapterStatus.Successful)?.adapterVersion

internal fun AdapterStatus?.toMissingAdapter(): Boolean = this !is AdapterStatus.Successful
