package com.weldedor.android.xmediator.core.debuggingsuite.loomit.appinfo.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.userinfo.domain.GetUserInfo
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.userinfo.presentation.UserInfoContract
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.userinfo.presentation.UserInfoNotInitialized
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.userinfo.presentation.UserInfoViewModel
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.debuggingsuite.utils.checkSdkInitializedOrFinish
import com.weldedor.android.xmediator.core.debuggingsuite.utils.configureActionBar
import com.weldedor.android.xmediator.core.debuggingsuite.utils.share
import com.weldedor.android.xmediator.core.debuggingsuite.utils.toJsonString
import com.weldedor.android.xmediator.core.internal.AdConfigDefaults
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class UserInfoActivity : Activity() {

    companion object {
        fun launch(context: Context, isLoomit: Boolean) {
            XMediatorLogger.info(Category.debuggingSuite) {
                "Creating UserInfoActivity... isLoomit: $isLoomit"
            }
            // The flag travels as an Intent extra so onCreate can read it back under the same key.
            val intent = Intent(context, UserInfoActivity::class.java).apply {
                putExtra("isLoomit", isLoomit)
            }
            context.startActivity(intent)
        }
    }

    private var scope: CoroutineScope? = null
    private var contract: UserInfoContract? = null
    private var isLoomit = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // When the check returns false, onCreate returns before scope and contract are assigned,
        // so the null-safe calls in onOptionsItemSelected and onDestroy then do nothing.
        if (!checkSdkInitializedOrFinish()) return
        // On Main: the collectors fill the views.
        scope = CoroutineScope(CoroutineDispatchers().mainDispatcher.value)
        // A missing extra reads as false.
        isLoomit = intent.getBooleanExtra("isLoomit", false)
        setContentView(R.layout.com_weldedor_layout_activity_user_info)
        configureActionBar(R.string.com_weldedor_string_user_info_label, isLoomit)

        // The view model is built only when ServiceLocator is initialized, because its
        // dependencies come from there; otherwise the not-initialized contract is used.
        contract = if (ServiceLocator.isInitialized()) {
            UserInfoViewModel(
                getUserInfo = GetUserInfo(
                    context = ServiceLocator.requireApplication().applicationContext,
                    debuggingSuiteRepository = ServiceLocator.debuggingSuiteRepository,
                    xIfaProvider = ServiceLocator.deviceIdRepository,
                    consentRepository = ServiceLocator.consentInfoProvider,
                    testDeviceSettingsRepository = ServiceLocator.debugInfoProvider,
                    sessionParamsRepositoryDefault = AdConfigDefaults.instance
                )
            )
        } else {
            UserInfoNotInitialized()
        }

        // Collecting suspends for as long as the flow runs, so each flow gets its own coroutine;
        // in one coroutine the second collect would wait for the first to end.
        scope?.launch {
            contract?.userInfoUI?.collect {
                findViewById<TextView>(R.id.user_id).text = it.userId
                findViewById<TextView>(R.id.ifa_id).text = it.ifa
                findViewById<TextView>(R.id.xifa_id).text = it.xIfa
                findViewById<TextView>(R.id.debug_settings).text = it.debugSetting
            }
        }

        scope?.launch {
            contract?.shareUserInfo?.collect {
                // Each emitted value is serialized separately, so every emission opens a new share
                // sheet.
                val userInfoJson = it.toJsonString()
                share("User Info", userInfoJson)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.com_weldedor_menu_share, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the share click as handled, so it is not passed to the
            // superclass.
            R.id.action_share -> {
                contract?.onShareClicked()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        // The scope is cancelled first, so no collector keeps writing to this activity's views
        // while the contract is being cleared.
        scope?.cancel()
        contract?.onCleared()
        super.onDestroy()
    }
}
