/*
 * Declares the user-info screen's observable UI state and share-event streams, plus its share and
 * teardown actions.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.userinfo.presentation

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.userinfo.domain.ShareUserInfo
import kotlinx.coroutines.flow.Flow

interface UserInfoContract {
    val userInfoUI: Flow<UserInfoUI>
    val shareUserInfo: Flow<ShareUserInfo>
    fun onCleared()
    fun onShareClicked()
}
