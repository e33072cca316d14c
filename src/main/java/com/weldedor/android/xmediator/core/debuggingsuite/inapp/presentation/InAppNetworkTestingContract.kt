package com.weldedor.android.xmediator.core.debuggingsuite.inapp.presentation

import kotlinx.coroutines.flow.Flow

// What the in-app network testing screen observes and calls.
internal interface InAppNetworkTestingContract {
    val navigation: Flow<Navigation>
    val networks: Flow<List<NetworkUI>>

    fun onCleared()

    fun onNetworkSelected(position: Int)

    fun stopTest()
}

// Where the in-app network testing screen goes next.
internal sealed class Navigation {
    object Exit : Navigation()
}
