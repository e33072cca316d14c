package com.weldedor.android.xmediator.core.internal

/**
 * [DebugInfoProvider] from the mediation state and the user data.
 */
internal class DefaultDebugInfoProvider(
    private val mediationStateProvider: MediationStateProvider,
    private val userDataRepository: UserDataRepository,
) : DebugInfoProvider
