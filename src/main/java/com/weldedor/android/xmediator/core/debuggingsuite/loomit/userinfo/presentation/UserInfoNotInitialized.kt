/*
 * Implements the user-info contract with fixed behavior: a single no-data UI state, a share stream
 * that completes without emitting, and actions that do nothing.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.userinfo.presentation

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.userinfo.domain.ShareUserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

internal class UserInfoNotInitialized : UserInfoContract {
    override val userInfoUI: Flow<UserInfoUI> = flowOf(UserInfoUI.noData())
    override val shareUserInfo: Flow<ShareUserInfo> = emptyFlow()
    override fun onCleared() {}
    override fun onShareClicked() {}
}
