/*
 * Builds the report screen in code inside a scroll view and wires a
 * LoomitIntegrationReportViewModel from the service locator. It redraws the whole list each time
 * the initialization status or the mediation list emits, and a second collector turns each share
 * value into a JSON share. The share menu item asks the contract to share. onDestroy clears the
 * contract and then cancels the main-thread scope that both collectors run in.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.action.GetInitializationStatus
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.action.GetMediationsInfo
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.presentation.LoomitIntegrationReportContract
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.presentation.LoomitIntegrationReportViewModel
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.presentation.MediationInfoUI
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.presentation.NetworkInfoUI
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.InitializationStatus
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.debuggingsuite.shared.view.RemoteImageView
import com.weldedor.android.xmediator.core.debuggingsuite.utils.checkSdkInitializedOrFinish
import com.weldedor.android.xmediator.core.debuggingsuite.utils.configureActionBar
import com.weldedor.android.xmediator.core.debuggingsuite.utils.share
import com.weldedor.android.xmediator.core.debuggingsuite.utils.toJsonString
import com.weldedor.android.xmediator.core.debuggingsuite.utils.toPx
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The Loomit integration report: each mediation the debugging suite's init listed, with its SDK
 * and adapter versions and those of its networks, or why there is nothing to show.
 */
internal class IntegrationReportActivity : Activity() {

    /**
     * Null until onCreate passes the SDK check, and nullable so that onOptionsItemSelected and
     * onDestroy still work when setup stopped early.
     */
    private var contract: LoomitIntegrationReportContract? = null
    private var scope: CoroutineScope? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the helper returns false, setup stops here and contract and scope stay null.
        if (!checkSdkInitializedOrFinish()) return
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val padding = 16.toPx()
            setPadding(padding, padding, padding, padding)
        }
        setContentView(ScrollView(this).apply { addView(content) })
        configureActionBar(R.string.com_weldedor_string_integration_report_label, true)

        val viewModel = LoomitIntegrationReportViewModel(
            GetMediationsInfo(ServiceLocator.mediationService, ServiceLocator.networkRepository),
            GetInitializationStatus(ServiceLocator.debuggingSuiteRepository),
        )
        contract = viewModel
        // Uses the Main dispatcher because both collectors touch views.
        scope = CoroutineScope(Dispatchers.Main).apply {
            launch {
                // combine emits only after both flows have emitted once, then again on every
                // change of either, pairing the latest status with the latest list.
                viewModel.initializationStatus.combine(viewModel.mediationInfo) { status, mediations -> status to mediations }
                    .collect { (status, mediations) -> show(content, status, mediations) }
            }
            // Each ShareInfo the view model emits is shared as JSON under the title Integration
            // Report.
            launch { viewModel.shareInfo.collect { share("Integration Report", it.toJsonString()) } }
        }
    }

    private fun show(content: LinearLayout, status: InitializationStatus, mediations: List<MediationInfoUI>) {
        // show runs on every combined emission, so clearing first keeps rows from piling up.
        content.removeAllViews()
        // A message replaces the list when the SDK is not initialized, for either failure status,
        // or on success with no mediations. Any other case yields null and the list below is
        // drawn, which is empty when mediations is empty.
        val message = when {
            status == InitializationStatus.SdkNotInitialized -> R.string.com_weldedor_string_sdk_integrations_missing_init
            status == InitializationStatus.SdkFailed || status == InitializationStatus.Failed -> R.string.com_weldedor_string_sdk_integrations_init_failed
            status == InitializationStatus.Succeeded && mediations.isEmpty() -> R.string.com_weldedor_string_sdk_integrations_empty
            else -> null
        }
        if (message != null) {
            content.addView(label(getString(message), 16f))
            return
        }
        mediations.forEach { mediation ->
            val versions = listOfNotNull(mediation.versionSdk, mediation.versionAdapter).joinToString(" / ")
            // Only the non-null versions are joined. SDK 1.2 with a null adapter gives "Name 1.2",
            // and with both null the name is followed by a trailing space.
            content.addView(label("${mediation.mediationName} $versions", 18f))
            // Network rows go straight into content under their mediation's header, so the layout
            // stays one flat column.
            mediation.networks.forEach { network -> content.addView(networkRow(content, network)) }
        }
    }

    /**
     * Picks the layout by missingAdapter. Missing rows show a fixed error text and no versions;
     * the others show their versions, with null shown as empty text. The icon is set only when a
     * URL is present.
     */
    private fun networkRow(parent: LinearLayout, network: NetworkInfoUI) =
        if (network.missingAdapter) {
            // parent only supplies layout params here; with attachToRoot false, the caller adds
            // the row.
            LayoutInflater.from(this).inflate(R.layout.com_weldedor_layout_list_item_missing_partner, parent, false).apply {
                findViewById<TextView>(R.id.tv_network_name).text = network.name
                findViewById<TextView>(R.id.tv_adapter_error).text = "Adapter missing"
                network.icon?.let { findViewById<RemoteImageView>(R.id.iv_network_image).setImageUrl(it) }
            }
        } else {
            LayoutInflater.from(this).inflate(R.layout.com_weldedor_layout_list_item_success_partner, parent, false).apply {
                findViewById<TextView>(R.id.tv_network_name).text = network.name
                findViewById<TextView>(R.id.tv_sdk_version).text = network.versionSdk.orEmpty()
                findViewById<TextView>(R.id.tv_adapter_version).text = network.versionAdapter.orEmpty()
                network.icon?.let { findViewById<RemoteImageView>(R.id.iv_network_image).setImageUrl(it) }
            }
        }

    /**
     * The text size is in sp, the TextView default unit, and the padding converts 8 dp to pixels.
     */
    private fun label(text: String, size: Float) =
        TextView(this).apply {
            this.text = text
            textSize = size
            setTextColor(getColor(R.color.com_weldedor_color_on_background))
            setPadding(0, 8.toPx(), 0, 8.toPx())
        }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.com_weldedor_menu_share, menu)
        return true
    }

    /**
     * Only the share item is handled here. If onCreate stopped early, contract is null and the tap
     * does nothing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.action_share) {
            contract?.onShareClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * Clears the view model before cancelling the scope its flows are collected in.
     */
    override fun onDestroy() {
        contract?.onCleared()
        scope?.cancel()
        super.onDestroy()
    }

    companion object {
        fun launch(context: Context) {
            XMediatorLogger.info(Category.debuggingSuite) { "Creating Loomit IntegrationReportActivity..." }
            context.startActivity(Intent(context, IntegrationReportActivity::class.java))
        }
    }
}
