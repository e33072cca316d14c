/*
 * Builds the ad quality screen entirely in code inside a ScrollView and redraws it whenever the
 * view model emits a new state. onCreate leaves early when the SDK check fails. In that case no
 * view model or scope exists, and the null-safe calls in onDestroy do nothing. Otherwise the view
 * model is created here from the ad quality service, the debugging suite repository and a
 * test-mode repository on the app's data store. Its state is collected on the main thread until
 * onDestroy cancels the scope. Button taps go through companion functions, which reach the view
 * model through the activity's contract field.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adquality.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.domain.adquality.infrastructure.service.AdQualityServiceProvider
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adquality.presentation.AdQualityContract
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adquality.presentation.AdQualityUI
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adquality.presentation.AdQualityViewModel
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adquality.presentation.IntegrationTool
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.debuggingsuite.utils.checkSdkInitializedOrFinish
import com.weldedor.android.xmediator.core.debuggingsuite.utils.configureActionBar
import com.weldedor.android.xmediator.core.debuggingsuite.utils.toPx
import com.weldedor.android.xmediator.core.internal.AdQualityTestModeRepository
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import com.weldedor.android.xmediator.core.internal.getXMediatorDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The ad quality screen: the ad quality partner of the init answer with its versions, its test
 * mode (which the user can force) and, for AppHarbr in test mode, its integration tools.
 */
internal class AdQualityActivity : Activity() {

    private var contract: AdQualityContract? = null
    private var scope: CoroutineScope? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!checkSdkInitializedOrFinish()) return
        // A missing extra counts as false, and the flag is only passed on to configureActionBar.
        val isLoomit = intent.getBooleanExtra(EXTRA_IS_LOOMIT, false)
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val padding = 16.toPx()
            setPadding(padding, padding, padding, padding)
        }
        setContentView(ScrollView(this).apply { addView(content) })
        configureActionBar(R.string.com_weldedor_string_title_debugging_suite, isLoomit)

        val viewModel = AdQualityViewModel(
            AdQualityServiceProvider.service,
            ServiceLocator.debuggingSuiteRepository,
            AdQualityTestModeRepository(ServiceLocator.requireApplication().getXMediatorDataStore()),
        )
        contract = viewModel
        // Dispatchers.Main keeps collection and view changes on the UI thread, where adding views
        // must happen.
        scope = CoroutineScope(Dispatchers.Main).apply {
            launch { viewModel.adQualityUI.collect { show(content, it) } }
        }
    }

    private fun show(content: LinearLayout, ui: AdQualityUI) {
        // Each state replaces the previous content entirely, so toggling test mode redraws every
        // label and button.
        content.removeAllViews()
        when (ui) {
            // NotInitialized adds nothing, so the screen stays blank until a later state arrives.
            AdQualityUI.NotInitialized -> Unit
            AdQualityUI.Disabled -> content.addView(label("Ad Quality is disabled"))
            is AdQualityUI.Enabled -> {
                content.addView(label("Network: ${ui.networkVersion}"))
                content.addView(label("SDK Version: ${ui.sdkVersion}"))
                content.addView(label("Adapter Version: ${ui.adapterVersion}"))
                content.addView(label("Test mode: ${ui.testMode.label}"))
                // The toggle button appears only when the state offers an action label. Its
                // supporting note and the integration message follow only when present.
                ui.testMode.actionLabel?.let { action ->
                    content.addView(Button(this).apply {
                        text = action
                        setOnClickListener { onAdQualityViewClick(this@AdQualityActivity, it) }
                    })
                }
                ui.testMode.actionSupportingText?.let { content.addView(label(it)) }
                ui.integrationMessage?.let { content.addView(label(it)) }
                // Each tool button runs that tool's own action, and the buttons keep the list's
                // order.
                ui.integrationTools.forEach { tool ->
                    content.addView(Button(this).apply {
                        text = tool.title
                        setOnClickListener { onIntegrationToolClick(tool, it) }
                    })
                }
            }
        }
    }

    private fun label(text: String) =
        TextView(this).apply {
            this.text = text
            setTextColor(getColor(R.color.com_weldedor_color_on_background))
            setPadding(0, 4.toPx(), 0, 4.toPx())
        }

    /**
     * The view model is cleared before the scope is cancelled, and both calls are null-safe when
     * onCreate left early.
     */
    override fun onDestroy() {
        contract?.onCleared()
        scope?.cancel()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_IS_LOOMIT = "isLoomit"

        fun launch(context: Context, isLoomit: Boolean) {
            XMediatorLogger.info(Category.debuggingSuite) { "Creating AdQualityActivity... isLoomit: $isLoomit" }
            context.startActivity(Intent(context, AdQualityActivity::class.java).putExtra(EXTRA_IS_LOOMIT, isLoomit))
        }

        @Suppress("UNUSED_PARAMETER")
        fun onIntegrationToolClick(tool: IntegrationTool, view: View) {
            tool.action()
        }

        @Suppress("UNUSED_PARAMETER")
        fun onAdQualityViewClick(activity: AdQualityActivity, view: View) {
            // Does nothing if the activity never created its view model.
            activity.contract?.toggleTestModeOverride()
        }
    }
}
