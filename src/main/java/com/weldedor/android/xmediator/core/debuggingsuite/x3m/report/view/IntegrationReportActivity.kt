/*
 * Shows which ad network adapters the app has integrated, split into found and missing lists, and
 * lets the user share that report. onCreate first checks that the SDK is initialised, then creates
 * a main-thread coroutine scope and picks a contract implementation. It then starts two
 * collectors: one turns share emissions into a share action, the other switches the screen between
 * error messages and the two adapter lists. The share menu item only notifies the contract; the
 * actual sharing happens in the first collector. The nullable scope and contract fields connect
 * these callbacks, and onDestroy tears them down.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.NetworkInfo
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatus
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.debuggingsuite.shared.view.RemoteImageView
import com.weldedor.android.xmediator.core.debuggingsuite.shared.view.setNetworkImageUrlByName
import com.weldedor.android.xmediator.core.debuggingsuite.utils.checkSdkInitializedOrFinish
import com.weldedor.android.xmediator.core.debuggingsuite.utils.configureActionBar
import com.weldedor.android.xmediator.core.debuggingsuite.utils.share
import com.weldedor.android.xmediator.core.debuggingsuite.utils.toJsonString
import com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.domain.action.GetNetworksInfo
import com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.presentation.IntegrationReportContract
import com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.presentation.X3MIntegrationReportNotInitialized
import com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.presentation.X3MIntegrationReportViewModel
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Activity that displays the ad networks integrated in the app: those whose adapters were found
 * and those whose adapters are missing. The report can be shared from the action bar menu.
 */
class IntegrationReportActivity : Activity() {

    companion object {
        fun launch(context: Context) {
            XMediatorLogger.info(Category.debuggingSuite, ) { creationLogMessage() }
            Intent(context, IntegrationReportActivity::class.java)
                .also { context.startActivity(it) }
        }

        private fun creationLogMessage(): String = "Creating IntegrationReportActivity..."

        private fun successMessage(success: NetworkStatus.Successful): String =
            "Found ${success.name} adapter version ${success.adapterVersion}"

        private fun missingMessage(missingAdapter: NetworkStatus.MissingAdapter): String =
            "Missing adapter for ${missingAdapter.name}"
    }

    /**
     * Stays null when onCreate returns early. Cancelling it in onDestroy stops both collectors
     * started in onCreate.
     */
    private var scope: CoroutineScope? = null
    /**
     * Assigned once in onCreate. Every later use goes through a safe call, because the activity
     * may finish before this is set.
     */
    private var contract: IntegrationReportContract? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here leaves scope and contract null, so the menu handlers and onDestroy do
        // nothing through their safe calls.
        if (!checkSdkInitializedOrFinish()) return
        val dispatchers = CoroutineDispatchers()
        // On Main: the collectors below fill the views.
        scope = CoroutineScope(dispatchers.mainDispatcher.value)
        setContentView(R.layout.com_weldedor_layout_activity_integration_report_x3m)
        // When the locator is not initialised, a separate implementation is used, so its
        // dependencies are never read and the collectors still get a contract to observe.
        contract = if (ServiceLocator.isInitialized()) {
            X3MIntegrationReportViewModel(
                getNetworksInfo = GetNetworksInfo(
                    repository = ServiceLocator.debuggingSuiteRepository,
                    networkStatus = ServiceLocator.networkStatusService,
                )
            )
        } else {
            X3MIntegrationReportNotInitialized()
        }
        configureActionBar(R.string.com_weldedor_string_integration_report_label)

        // Each flow is collected in its own coroutine because collect suspends until the scope is
        // cancelled. Collecting both flows in sequence in one coroutine would never reach the
        // second flow.
        scope?.launch {
            contract?.shareInfo?.collect {
                // Every emission is serialised to JSON and shared under a fixed title, so one
                // click can produce one share sheet.
                share(title = "Integration report", content = it.toJsonString())
            }
        }

        scope?.launch {
            contract?.networkInfo?.collect { networkInfo ->
                when (networkInfo) {
                    // This branch and Failed lay out the screen the same way: they hide the
                    // missing-adapters section and show the error text. Only the message string
                    // differs.
                    NetworkInfo.SdkNotInitialized -> {
                        findViewById<View>(R.id.x3m_missing_integrations_view).visibility = View.GONE
                        findViewById<TextView>(R.id.sdk_integrations_error_message).apply {
                            visibility = View.VISIBLE
                            text = getString(R.string.com_weldedor_string_sdk_integrations_missing_init)
                        }
                    }
                    NetworkInfo.Failed -> {
                        findViewById<View>(R.id.x3m_missing_integrations_view).visibility = View.GONE
                        findViewById<TextView>(R.id.sdk_integrations_error_message).apply {
                            visibility = View.VISIBLE
                            text = getString(R.string.com_weldedor_string_sdk_integrations_init_failed)
                        }
                    }
                    is NetworkInfo.Success -> {
                        // An empty report gets its own message instead of two empty lists.
                        when {
                            // The SDK is initialised, but no adapters were integrated
                            networkInfo.hasNoAdapters() -> {
                                findViewById<View>(R.id.x3m_missing_integrations_view).visibility = View.GONE
                                findViewById<TextView>(R.id.sdk_integrations_error_message).apply {
                                    visibility = View.VISIBLE
                                    text = getString(R.string.com_weldedor_string_sdk_integrations_empty)
                                }
                            }
                            else -> {
                                // Order matters only in that each call controls different views.
                                // For example, 0 found and 2 missing shows the "empty" text
                                // together with a missing section of 2 rows.
                                showSuccessAdapters(networkInfo.successAdapters)
                                showMissingAdapters(networkInfo.missingAdapters)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returning true makes the inflated share menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.com_weldedor_menu_share, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {
                // This only notifies the contract. Nothing is shared unless shareInfo later emits,
                // which the collector in onCreate handles.
                contract?.onShareClicked()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Reached only for the share item; it marks the event as consumed. Other items are passed
        // to super above.
        return true
    }

    override fun onDestroy() {
        // The scope is cancelled before the contract is cleared, so no collector can update views
        // from a cleared contract.
        scope?.cancel()
        contract?.onCleared()
        super.onDestroy()
    }

    /**
     * Fills the missing-adapter container with one row per adapter and shows the section. An empty
     * list only hides the section and leaves any old rows in place while they are hidden.
     */
    private fun showMissingAdapters(missingAdapters: List<NetworkStatus.MissingAdapter>) {
        findViewById<LinearLayout>(R.id.adapter_missing_integrations).let { view ->
            if (missingAdapters.isEmpty()) {
                findViewById<View>(R.id.x3m_missing_integrations_view).visibility = View.GONE
            } else {
                findViewById<View>(R.id.x3m_missing_integrations_view).visibility = View.VISIBLE
                view.removeAllViews()
                missingAdapters.forEach { network ->
                    XMediatorLogger.debug(Category.debuggingSuite) { missingMessage(network) }

                    // Inflating against the container with attachToRoot false gives the row the
                    // container's layout params. The row is then added explicitly. Earlier rows
                    // are removed first, so each emission shows the current list once.
                    LayoutInflater.from(this)
                        .inflate(R.layout.com_weldedor_layout_list_item_missing_partner, view, false)
                        .apply {
                            findViewById<TextView>(R.id.tv_network_name).text = network.name
                            findViewById<TextView>(R.id.tv_adapter_error).text = network.error
                            findViewById<RemoteImageView>(R.id.iv_network_image)
                                .setNetworkImageUrlByName(network.name)
                        }
                        .also { view.addView(it) }
                }
            }
        }
    }

    /**
     * Fills the found-adapter container and hides the error text. An empty list shows the "empty"
     * text instead and leaves existing rows alone. The missing section is never touched here.
     */
    private fun showSuccessAdapters(successAdapters: List<NetworkStatus.Successful>) {
        findViewById<LinearLayout>(R.id.sdk_integrations).let { view ->
            if (successAdapters.isEmpty()) {
                findViewById<TextView>(R.id.sdk_integrations_error_message).apply {
                    visibility = View.VISIBLE
                    // getText returns the resource as CharSequence rather than String, which keeps
                    // any styling the string resource may carry.
                    text = resources.getText(R.string.com_weldedor_string_sdk_integrations_empty)
                }
            } else {
                findViewById<TextView>(R.id.sdk_integrations_error_message).visibility = View.GONE
                // Old rows are cleared so that a repeated emission rebuilds the list instead of
                // appending duplicates.
                view.removeAllViews()
                successAdapters.forEach { network ->
                    XMediatorLogger.debug(Category.debuggingSuite) { successMessage(network) }

                    LayoutInflater.from(this)
                        .inflate(R.layout.com_weldedor_layout_list_item_success_partner, view, false)
                        .apply {
                            findViewById<TextView>(R.id.tv_network_name).text = network.name
                            findViewById<TextView>(R.id.tv_sdk_version).text = network.sdkVersion
                            // The SDK version and adapter version go into separate columns of the
                            // same row, both taken as given from the status object.
                            findViewById<TextView>(R.id.tv_adapter_version).text =
                                network.adapterVersion
                            findViewById<RemoteImageView>(R.id.iv_network_image)
                                .setNetworkImageUrlByName(network.name)
                        }
                        .also { view.addView(it) }
                }
            }
        }
    }
}
