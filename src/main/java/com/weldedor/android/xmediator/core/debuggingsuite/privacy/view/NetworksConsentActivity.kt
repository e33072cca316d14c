/*
 * Builds a scrolling vertical list and fills it with the networks' consent, split into two titled
 * sections: unsupported vendors, then vendors that are not granted. onCreate checks the SDK first,
 * then builds the views and the action bar, and only then starts collecting GetNetworksConsent on
 * a main-thread scope. The scope lives in a field so onDestroy can cancel a read that is still
 * running. Other screens open this activity through launch, which passes the flag the action bar
 * is configured with.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.privacy.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.privacy.domain.NetworksConsent
import com.weldedor.android.xmediator.core.debuggingsuite.privacy.domain.NetworksConsentService
import com.weldedor.android.xmediator.core.debuggingsuite.privacy.domain.action.GetNetworksConsent
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.debuggingsuite.utils.checkSdkInitializedOrFinish
import com.weldedor.android.xmediator.core.debuggingsuite.utils.configureActionBar
import com.weldedor.android.xmediator.core.debuggingsuite.utils.toPx
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The vendor list of the privacy settings: the networks whose vendor id is unknown and those the
 * consent strings do not grant.
 */
internal class NetworksConsentActivity : Activity() {

    /**
     * Stays null when onCreate stops at the SDK check, which is why onDestroy cancels it through a
     * safe call.
     */
    private var scope: CoroutineScope? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the check fails, onCreate returns here, so no views, service or scope are created.
        if (!checkSdkInitializedOrFinish()) return
        // Defaults to false when the activity was started without the extra.
        val isLoomit = intent.getBooleanExtra(EXTRA_IS_LOOMIT, false)
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val padding = 16.toPx()
            setPadding(padding, padding, padding, padding)
        }
        // The ScrollView takes a single child, the LinearLayout, so long network lists scroll as
        // one block.
        setContentView(ScrollView(this).apply { addView(content) })
        configureActionBar(R.string.com_weldedor_string_privacy_settings, isLoomit)

        val getNetworksConsent = GetNetworksConsent(
            NetworksConsentService(ServiceLocator.x3mNetworkRepository, ServiceLocator.mediationStateProvider),
        )
        // Uses the main dispatcher so the collect block may touch views; the service call inside
        // execute also starts on this dispatcher unless the service switches context itself.
        scope = CoroutineScope(Dispatchers.Main).apply {
            launch {
                getNetworksConsent.execute().collect { consent ->
                    content.removeAllViews()
                    // Any other consent result leaves the content empty, with no section titles.
                    if (consent is NetworksConsent.Success) {
                        addSection(content, getString(R.string.com_weldedor_string_count_unsupported_vendors, consent.unavailableNetworks.size), consent.unavailableNetworks)
                        // Plain list concatenation that keeps duplicates: TCF [A, B] plus AC [B]
                        // gives [A, B, B], and the title count is 3.
                        val notGranted = consent.tcfNotGrantedNetworks + consent.acNotGrantedNetworks
                        addSection(content, getString(R.string.com_weldedor_string_count_not_granted_vendors, notGranted.size), notGranted)
                    }
                }
            }
        }
    }

    /**
     * Adds an 18sp title with extra padding above it, then one row per name in list order; an
     * empty list adds only the title.
     */
    private fun addSection(content: LinearLayout, title: String, networks: List<String>) {
        content.addView(TextView(this).apply {
            text = title
            textSize = 18f
            setTextColor(getColor(R.color.com_weldedor_color_on_background))
            setPadding(0, 12.toPx(), 0, 4.toPx())
        })
        networks.forEach { name ->
            content.addView(TextView(this).apply {
                text = name
                setTextColor(getColor(R.color.com_weldedor_color_on_background))
            })
        }
    }

    override fun onDestroy() {
        // Cancelling stops a collection that has not finished yet, so it cannot add views to a
        // destroyed activity.
        scope?.cancel()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_IS_LOOMIT = "isLoomit"

        fun launch(context: Context, isLoomit: Boolean) {
            XMediatorLogger.info(Category.debuggingSuite) { "Creating NetworksConsentActivity... isLoomit: $isLoomit" }
            context.startActivity(Intent(context, NetworksConsentActivity::class.java).putExtra(EXTRA_IS_LOOMIT, isLoomit))
        }
    }
}
