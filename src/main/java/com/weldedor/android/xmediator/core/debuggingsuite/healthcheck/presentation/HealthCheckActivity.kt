/*
 * Shows the health-check screen from a HealthCheckViewModel built from ServiceLocator services.
 * onCreate stops early if the SDK is not initialized. Otherwise it wires the auto-badge switch and
 * starts five collectors on a main-thread scope: the UI state rebuilds the sections, two flags
 * toggle the sections and the switch, a third sets the switch, and each share info emission opens
 * a share of its JSON. Share menu taps and section header taps go to the view model, an issue tap
 * opens its detail screen, and onDestroy clears the view model and cancels the scope.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model.HealthCheckUiState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model.IssueSection
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model.SdkIssue
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.debuggingsuite.utils.checkSdkInitializedOrFinish
import com.weldedor.android.xmediator.core.debuggingsuite.utils.configureActionBar
import com.weldedor.android.xmediator.core.debuggingsuite.utils.share
import com.weldedor.android.xmediator.core.debuggingsuite.utils.toJsonString
import com.weldedor.android.xmediator.core.debuggingsuite.utils.toPx
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The health-check screen: the issues the SDK found, in a collapsible section per priority, each
 * issue opening its detail screen; the auto-badge option and sharing of the whole state.
 */
internal class HealthCheckActivity : Activity() {

    /**
     * Null until onCreate gets past the SDK check, so the menu and onDestroy use safe calls.
     */
    private var healthCheck: HealthCheckContract? = null
    private var scope: CoroutineScope? = null
    /**
     * Read from the launch intent and passed on to the action bar and to each issue's detail
     * screen.
     */
    private var isLoomit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here leaves healthCheck and scope null, and nothing is collected.
        if (!checkSdkInitializedOrFinish()) return
        isLoomit = intent.getBooleanExtra(EXTRA_IS_LOOMIT, false)
        setContentView(R.layout.com_weldedor_layout_activity_health_check)
        configureActionBar(R.string.com_weldedor_string_health_check, isLoomit)

        val contract = HealthCheckViewModel(ServiceLocator.healthCheckService, ServiceLocator.mediationNetworkMappingService)
        healthCheck = contract
        // Main keeps every collector on the UI thread; onDestroy cancels them all.
        val uiScope = CoroutineScope(Dispatchers.Main)
        // Kept so onDestroy can cancel it.
        scope = uiScope

        val autoBadgeSwitch = findViewById<Switch>(R.id.healthCheckAutoBadgeSwitch)
        // Setting isChecked from the collector below also fires this listener whenever it changes
        // the state, so the view model hears its own value back.
        autoBadgeSwitch.setOnCheckedChangeListener { _, checked -> contract.onAutoBadgeToggled(checked) }

        // Each state replaces every section view, so the screen is rebuilt in full on any change.
        uiScope.launch { contract.uiState.collect { showState(it) } }
        uiScope.launch {
            // Hides the whole section list when the health check is off; showState still fills it.
            contract.isHealthCheckEnabled.collect { enabled ->
                findViewById<View>(R.id.healthCheckSections).visibility = if (enabled) View.VISIBLE else View.GONE
            }
        }
        uiScope.launch {
            contract.isAutoBadgeOptionVisible.collect { visible ->
                autoBadgeSwitch.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
        uiScope.launch { contract.isAutoBadgeEnabledByUser.collect { autoBadgeSwitch.isChecked = it } }
        // Every emission opens a new share with the state as JSON.
        uiScope.launch { contract.shareInfo.collect { share("Health Check", it.toJsonString()) } }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.com_weldedor_menu_share, menu)
        // Returning true shows the share menu.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_share -> {
                // The view model decides what to share; the activity shares only when shareInfo
                // emits.
                healthCheck?.onShareClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onDestroy() {
        // Clears the view model before cancelling the collectors; both are skipped when onCreate
        // returned early.
        healthCheck?.onCleared()
        scope?.cancel()
        super.onDestroy()
    }

    private fun showState(state: HealthCheckUiState) {
        // The init-failed notice is shown alongside the sections, not instead of them.
        findViewById<View>(R.id.healthCheckInitFailed).visibility = if (state.initFailed) View.VISIBLE else View.GONE
        val sections = findViewById<LinearLayout>(R.id.healthCheckSections)
        sections.removeAllViews()
        // The sections come in a fixed order: blocking, recommended, informative. A collapsed
        // section still adds its header.
        listOf(state.blockingSection, state.recommendedSection, state.informativeSection).forEach { section ->
            sections.addView(sectionHeader(section))
            if (section.expanded) {
                section.issues.forEach { issue -> sections.addView(issueRow(issue)) }
            }
        }
    }

    private fun sectionHeader(section: IssueSection): TextView =
        TextView(this).apply {
            val title = when (section.type) {
                IssueSection.Type.BLOCKING -> "High priority"
                IssueSection.Type.RECOMMENDED -> "Medium priority"
                IssueSection.Type.INFORMATIVE -> "Low priority"
            }
            // The count includes hidden issues: a collapsed blocking section with three issues
            // reads "High priority (3)" with a right chevron.
            text = "$title (${section.issues.size})"
            textSize = 18f
            setTextColor(getColor(R.color.com_weldedor_color_on_background))
            setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (section.expanded) R.drawable.com_weldedor_drawable_chevron_down else R.drawable.com_weldedor_drawable_chevron_right,
                0,
            )
            setPadding(0, 12.toPx(), 0, 8.toPx())
            // The header only reports the tap; any change in the expanded state comes back through
            // uiState and redraws the screen.
            setOnClickListener { healthCheck?.onClicked(section.type) }
        }

    private fun issueRow(issue: SdkIssue): TextView =
        TextView(this).apply {
            text = issue.title
            // Text colour follows severity; the row spans the full width with a bottom gap between
            // rows.
            setTextColor(getColor(severityColor(issue.severity)))
            setBackgroundResource(R.drawable.com_weldedor_drawable_background_rounded_white)
            val padding = 12.toPx()
            setPadding(padding, padding, padding, padding)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply { bottomMargin = 8.toPx() }
            setOnClickListener {
                // Opens the issue's detail with its title, description, evidence and severity
                // icon; no documentation links are passed.
                HealthCheckIssueDetailActivity.launch(
                    context = this@HealthCheckActivity,
                    title = issue.title,
                    detail = issue.description,
                    categoryIconResourceId = severityIcon(issue.severity),
                    evidenceItems = issue.evidence,
                    documentationLinks = emptyList(),
                    isLoomit = isLoomit,
                    severity = issue.severity,
                )
            }
        }

    private fun severityColor(severity: HealthCheckIssueSeverity): Int =
        when (severity) {
            HealthCheckIssueSeverity.CRITICAL -> R.color.com_weldedor_color_integration_health_blocking_text
            HealthCheckIssueSeverity.WARNING -> R.color.com_weldedor_color_integration_health_recommended_text
            HealthCheckIssueSeverity.INFO -> R.color.com_weldedor_color_integration_health_info_text
        }

    /**
     * Only CRITICAL and WARNING have an icon drawable; INFO passes 0.
     */
    private fun severityIcon(severity: HealthCheckIssueSeverity): Int =
        when (severity) {
            HealthCheckIssueSeverity.CRITICAL -> R.drawable.com_weldedor_drawable_health_check_high
            HealthCheckIssueSeverity.WARNING -> R.drawable.com_weldedor_drawable_health_check_mid
            HealthCheckIssueSeverity.INFO -> 0
        }

    companion object {
        private const val EXTRA_IS_LOOMIT = "isLoomit"

        /**
         * Starts the screen with isLoomit as an intent extra, which onCreate reads back under the
         * same key.
         */
        fun launch(context: Context, isLoomit: Boolean) {
            XMediatorLogger.info(Category.debuggingSuite) { "Creating HealthCheckActivity... isLoomit: $isLoomit" }
            val intent = Intent(context, HealthCheckActivity::class.java)
            intent.putExtra(EXTRA_IS_LOOMIT, isLoomit)
            context.startActivity(intent)
        }
    }
}
