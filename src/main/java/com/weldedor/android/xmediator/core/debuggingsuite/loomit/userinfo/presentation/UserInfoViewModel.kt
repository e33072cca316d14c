/*
 * Copies the user-info stream from GetUserInfo into a state flow and turns share clicks into
 * one-off share events built from the latest state. Both run in one coroutine scope, and onCleared
 * cancels it, so later clicks launch nothing.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.userinfo.presentation

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.userinfo.domain.GetUserInfo
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.userinfo.domain.ShareUserInfo
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class UserInfoViewModel(
    private val getUserInfo: GetUserInfo,
    private val coroutineScope: CoroutineScope = CoroutineScope(CoroutineDispatchers().unconfinedDispatcher.value),
) : UserInfoContract {

    private val userInfoState = MutableStateFlow(UserInfoUI.noData())
    override val userInfoUI: Flow<UserInfoUI> = userInfoState

    /**
     * This flow has no replay or buffer, so emit waits for current collectors, and the event is
     * dropped if none are subscribed.
     */
    private val shareUserInfoEvents = MutableSharedFlow<ShareUserInfo>()
    override val shareUserInfo: Flow<ShareUserInfo> = shareUserInfoEvents.asSharedFlow()

    init {
        coroutineScope.launch {
            getUserInfo.execute().collect {
                userInfoState.value = it
            }
        }
    }

    override fun onCleared() {
        coroutineScope.cancel()
    }

    override fun onShareClicked() {
        coroutineScope.launch {
            // The state is read when the coroutine runs, so the share uses the last collected
            // value, or no-data if nothing has arrived yet.
            val userInfo = userInfoState.value
            shareUserInfoEvents.emit(ShareUserInfo.from(userInfo))
        }
    }
}
