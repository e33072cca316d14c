package com.weldedor.android.xmediator.core.internal

/**
 * How a loaded banner refreshes: by the SDK on the waterfall's [policy] (every auto_refresh seconds,
 * retrying auto_load_delay seconds after a failed load), or by its network, which loads new ads
 * into the same adapter ([NetworkAutorefreshMode]).
 */
internal data class AutorefreshConfiguration(
    val mode: AutorefreshMode = SdkAutorefreshMode,
    val policy: AutoRefreshPolicy = NoAutoRefresh,
)

/**
 * Who refreshes a banner: the SDK or its network.
 */
internal sealed interface AutorefreshMode

internal object SdkAutorefreshMode : AutorefreshMode

internal object NetworkAutorefreshMode : AutorefreshMode
