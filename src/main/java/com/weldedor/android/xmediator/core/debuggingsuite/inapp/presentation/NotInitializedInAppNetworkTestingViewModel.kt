/*
 * Contract implementation with inert behavior: both flows complete without emitting, and every
 * action returns immediately without effect, so callers can use the contract while no data or work
 * exists.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.inapp.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

internal class NotInitializedInAppNetworkTestingViewModel : InAppNetworkTestingContract {

    override val navigation: Flow<Navigation> = emptyFlow<Navigation>()
    override val networks: Flow<List<NetworkUI>> = emptyFlow<List<NetworkUI>>()

    override fun onCleared() = Unit
    override fun onNetworkSelected(position: Int) = Unit
    override fun stopTest() = Unit

}
