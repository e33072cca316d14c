/*
 * Builds the main debugging-suite screen. In onCreate it chooses, for each contract, either a real
 * view model or a not-initialized placeholder based on ServiceLocator.isInitialized(), caches the
 * views, and then launches main-thread coroutines that collect the contracts' flows and redraw the
 * app info card, the health check summary and the forced A/B test card. The forced-group card is
 * drawn from three inputs: the latest ForcedABTestUI, the shared RestartBannerStateStore state and
 * the loading flag. While loading hides the card, forcedGroupVisibility keeps the visibility it
 * should return to. Buttons open other screens, onDestroy clears the contracts and cancels the
 * scope, and the companion launch starts the screen, optionally going straight on to health check.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsScreen
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.EventViewerActivity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.HealthCheckActivity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.HealthCheckContract
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.HealthCheckNotInitialized
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.HealthCheckViewModel
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model.HealthCheckSummaryUi
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.action.ResetABTestGroup
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.view.ABTestActivity
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.view.ABTestDialogHelper
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adquality.view.AdQualityActivity
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.AdSimulationConfigActivity
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.appinfo.presentation.AppInfoContract
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.appinfo.presentation.AppInfoNotInitialized
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.appinfo.presentation.AppInfoUI
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.appinfo.presentation.AppInfoViewModel
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.appinfo.view.UserInfoActivity
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.domain.GetABTestWithForcedGroupsAction
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.presentation.LoomitMainMenuContract
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.presentation.LoomitMainMenuNotInitialized
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.presentation.LoomitMainMenuViewModel
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.presentation.RestartBannerState
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.presentation.RestartBannerStateStore
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.action.GetAppInfo
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.view.IntegrationReportActivity
import com.weldedor.android.xmediator.core.debuggingsuite.main.presentation.ForcedABTestUI
import com.weldedor.android.xmediator.core.debuggingsuite.privacy.view.PrivacySettingsActivity
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.debuggingsuite.utils.checkSdkInitializedOrFinish
import com.weldedor.android.xmediator.core.debuggingsuite.utils.configureActionBar
import com.weldedor.android.xmediator.core.debuggingsuite.utils.share
import com.weldedor.android.xmediator.core.debuggingsuite.utils.toJsonString
import com.weldedor.android.xmediator.core.internal.ServiceLocator

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LoomitDebuggingSuiteActivity : Activity() {
    /**
     * The contracts are assigned once in onCreate. They stay null only when onCreate returned
     * early after the SDK check, which is why every later use goes through a safe call and turns
     * into a no-op in that case.
     */
    private var mainMenuContract: LoomitMainMenuContract? = null
    private var appInfoContract: AppInfoContract? = null
    private var healthCheckContract: HealthCheckContract? = null

    /**
     * Runs on Dispatchers.Main so that collectors can touch views directly. It is created in
     * onCreate and cancelled in onDestroy, and stays null if onCreate returned early.
     */
    private var scope: CoroutineScope? = null
    /**
     * Holds the last value from the forcedAbTest flow. When it is null, showForcedABTestGroup can
     * only show the post-reset restart banner or hide the card.
     */
    private var forcedAbTest: ForcedABTestUI? = null

    // Views
    private var forcedGroupContainer: View? = null
    /**
     * The message view is looked up inside the forced-group container, not in the whole layout.
     */
    private var forcedMessageText: TextView? = null
    private var forcedGroupText: TextView? = null
    private var resetButton: Button? = null
    /**
     * All five cached views are set in initViews. showForcedABTestGroup returns without drawing
     * while any of them is null.
     */
    private var mediatorIconsContainer: LinearLayout? = null

    // Visibility state retained to restore the card when loading completes.
    private var forcedGroupVisibility: Int = View.GONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the check fails, the method returns before the layout, scope and contracts are
        // created. onStart, onDestroy and the other callbacks then only reach null fields through
        // safe calls.
        if (!checkSdkInitializedOrFinish()) return
        setContentView(R.layout.com_weldedor_layout_activity_debugging_suite_loomit)
        configureActionBar(R.string.com_weldedor_string_title_debugging_suite, true, true)

        // The scope must exist before the launches below, and before any reset click launches
        // resetABTest.
        scope = CoroutineScope(Dispatchers.Main)

        // Initialize contracts
        mainMenuContract =
            if (ServiceLocator.isInitialized()) {
                // Both actions receive the same ServiceLocator.abTestService. The same
                // isInitialized check decides all three contracts, so they are either all real or
                // all placeholders.
                LoomitMainMenuViewModel(
                    GetABTestWithForcedGroupsAction(ServiceLocator.abTestService),
                    ResetABTestGroup(ServiceLocator.abTestService),
                )
            } else {
                LoomitMainMenuNotInitialized()
            }

        appInfoContract =
            if (ServiceLocator.isInitialized()) {
                AppInfoViewModel(
                    GetAppInfo(
                        ServiceLocator.requireApplication().applicationContext,
                        ServiceLocator.debuggingSuiteRepository,
                    ),
                )
            } else {
                AppInfoNotInitialized()
            }

        healthCheckContract =
            if (ServiceLocator.isInitialized()) {
                HealthCheckViewModel(ServiceLocator.healthCheckService, ServiceLocator.mediationNetworkMappingService)
            } else {
                HealthCheckNotInitialized()
            }

        // Caches the views and draws placeholder content before any collector starts. The
        // forced-group redraws triggered by the flows therefore find their views set.
        initViews()

        // Collect UI state from contracts
        scope?.launch {
            // Each emission redraws the whole app info card, replacing the AppInfoUI.noData()
            // placeholder drawn in initViews.
            appInfoContract?.appInfoUI?.collect { appInfo ->
                showAppInfo(appInfo)
            }
        }

        // Handle share action
        scope?.launch {
            // Every share event is serialized to JSON and handed to share with the title "App
            // Info". The button itself only tells the contract that it was clicked.
            appInfoContract?.shareAppInfo?.collect {
                val json = it.toJsonString()
                share("App Info", json)
            }
        }

        // Observe forced A/B test group
        scope?.launch {
            // The value is stored first because the no-argument redraw reads it from the field
            // rather than taking it as a parameter.
            mainMenuContract?.forcedAbTest?.collect { ui ->
                forcedAbTest = ui
                showForcedABTestGroup()
            }
        }

        // Refresh the card whenever the restart banner state changes
        scope?.launch {
            // Banner state changes also redraw the card, so that forced and reset transitions show
            // up even when forcedAbTest does not emit again.
            RestartBannerStateStore.state.collect { showForcedABTestGroup() }
        }

        // Update card content once loading completes; card stays hidden meanwhile
        scope?.launch {
            // The order matters here. showLoadingIndicator first hides the card or restores it to
            // forcedGroupVisibility, and only after loading ends does the redraw update content
            // and visibility.
            mainMenuContract?.isLoading?.collect { loading ->
                showLoadingIndicator(loading)
                if (!loading) showForcedABTestGroup()
            }
        }

        // Observe health check enabled flag
        scope?.launch {
            // The title and the clickable section share one flag, so they are always shown or
            // hidden together.
            healthCheckContract?.isHealthCheckEnabled?.collect { enabled ->
                findViewById<View>(R.id.healthCheckTitle).visibility =
                    if (enabled) View.VISIBLE else View.GONE
                findViewById<View>(R.id.healthCheckSection).visibility =
                    if (enabled) View.VISIBLE else View.GONE
            }
        }

        // Observe health check summary
        scope?.launch {
            // Each summary replaces the Success(0, 0, 0) placeholder drawn in initViews.
            healthCheckContract?.healthCheckSummary?.collect { ui ->
                showHealthCheckSummary(ui)
            }
        }

        // With the extra set, health check opens on top right after creation, and this screen
        // stays below it in the back stack.
        if (intent.getBooleanExtra(EXTRA_OPEN_ON_HEALTH_CHECK, false)) {
            HealthCheckActivity.launch(this, true)
        }
    }

    /**
     * The single close item is handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.com_weldedor_menu_close, menu)
        return true
    }

    /**
     * The contracts are cleared before the scope is cancelled, and both happen before
     * super.onDestroy.
     */
    override fun onDestroy() {
        mainMenuContract?.onCleared()
        appInfoContract?.onCleared()
        healthCheckContract?.onCleared()
        scope?.cancel()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Close finishes only this activity. Any other item id falls through to the default
        // handling.
        if (item.itemId == R.id.action_close) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Notifies the main menu contract every time the activity becomes visible, including when
        // the user returns from a screen launched here.
        mainMenuContract?.onResume()
    }

    /**
     * InitFailed swaps the three count columns for the failure container, and Success does the
     * reverse before filling in the counts.
     */
    private fun showHealthCheckSummary(ui: HealthCheckSummaryUi) {
        when (ui) {
            is HealthCheckSummaryUi.InitFailed -> {
                findViewById<View>(R.id.healthCheckColumnsContainer).visibility = View.GONE
                findViewById<View>(R.id.healthCheckInitFailedContainer).visibility = View.VISIBLE
            }
            is HealthCheckSummaryUi.Success -> {
                findViewById<View>(R.id.healthCheckColumnsContainer).visibility = View.VISIBLE
                findViewById<View>(R.id.healthCheckInitFailedContainer).visibility = View.GONE

                // A few traced cases: counts (0, 0, 3) give true, which hides the labels and lays
                // the rows out horizontally. Counts (1, 0, 3) give false, and counts (0, 0, 0)
                // also give false, so the labels stay visible and every icon is dimmed.
                val onlyLowPriority =
                    ui.highPriorityCount == 0 &&
                        ui.midPriorityCount == 0 &&
                        ui.lowPriorityCount > 0
                val labelVisibility = if (onlyLowPriority) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.textHighPriorityLabel).visibility = labelVisibility
                findViewById<TextView>(R.id.textMidPriorityLabel).visibility = labelVisibility
                findViewById<TextView>(R.id.textLowPriorityLabel).visibility = labelVisibility

                val highIcon = findViewById<ImageView>(R.id.textHighPriorityIcon)
                val highCount = findViewById<TextView>(R.id.textHighPriorityCount)
                // onlyLowPriority is passed as the horizontal flag, so the same condition drives
                // both label visibility and row orientation.
                updatePriorityRow(highIcon, highCount, onlyLowPriority)

                val midIcon = findViewById<ImageView>(R.id.textMidPriorityIcon)
                val midCount = findViewById<TextView>(R.id.textMidPriorityCount)
                updatePriorityRow(midIcon, midCount, onlyLowPriority)

                val lowIcon = findViewById<ImageView>(R.id.textLowPriorityIcon)
                val lowCount = findViewById<TextView>(R.id.textLowPriorityCount)
                updatePriorityRow(lowIcon, lowCount, onlyLowPriority)

                // Any priority whose count is zero draws its icon at 35% opacity, while the others
                // draw at full opacity.
                val dimmedAlpha = 0.35f

                highIcon.alpha = if (ui.highPriorityCount == 0) dimmedAlpha else 1f
                // The count is passed twice: once to choose the plural form and once as the format
                // argument.
                highCount.text =
                    resources.getQuantityString(
                        R.plurals.com_weldedor_string_loomit_main_health_check_issues_count,
                        ui.highPriorityCount,
                        ui.highPriorityCount,
                    )

                midIcon.alpha = if (ui.midPriorityCount == 0) dimmedAlpha else 1f
                midCount.text =
                    resources.getQuantityString(
                        R.plurals.com_weldedor_string_loomit_main_health_check_issues_count,
                        ui.midPriorityCount,
                        ui.midPriorityCount,
                    )

                lowIcon.alpha = if (ui.lowPriorityCount == 0) dimmedAlpha else 1f
                lowCount.text =
                    resources.getQuantityString(
                        R.plurals.com_weldedor_string_loomit_main_health_check_issues_count,
                        ui.lowPriorityCount,
                        ui.lowPriorityCount,
                    )
            }
        }
    }

    private fun setupDeveloperSettings() {
        // When the toggle is off, the developer settings text keeps the visibility defined in the
        // layout and gets no click listener.
        if (!XMediatorToggles.debuggingSuiteDeveloperSettings) return

        val developerSettings = findViewById<TextView>(R.id.developerSettingsText)
        developerSettings.visibility = View.VISIBLE

        // When a custom country code is set, the label shows it in the accent color. Otherwise the
        // text from the layout is left as it is.
        if (DeveloperSettingsHelper.getCustomCountryCode() != null) {
            // Show custom country code
            developerSettings.text =
                getString(
                    R.string.developer_settings_label_country,
                    DeveloperSettingsHelper.getCustomCountryCode(),
                )
            developerSettings.setTextColor(resources.getColor(R.color.com_weldedor_color_accent))
        }

        // Handle developer settings click
        developerSettings.setOnClickListener { onDeveloperSettingsClick(it) }
    }

    private fun showAppInfo(ui: AppInfoUI) {
        // The app name and icon come from PackageManager for this package itself, while only the
        // text rows come from the AppInfoUI.
        val packageManager = packageManager
        val applicationInfo =
            packageManager.getApplicationInfo(this.packageName, 0)
        val appName = packageManager.getApplicationLabel(applicationInfo).toString()
        findViewById<ImageView>(R.id.imageAppIcon).setImageDrawable(
            packageManager.getApplicationIcon(applicationInfo),
        )
        findViewById<TextView>(R.id.textAppName).text = appName
        findViewById<TextView>(R.id.textAppKey).text =
            formatLabel(R.string.com_weldedor_string_app_key_label, ui.appKey)
        findViewById<TextView>(R.id.textBundleId).text =
            formatLabel(R.string.com_weldedor_string_bundle_id_label, ui.bundleId)
        findViewById<TextView>(R.id.textAppVersion).text =
            formatLabel(R.string.com_weldedor_string_app_version_label, ui.appVersion)
        findViewById<TextView>(R.id.textSdkVersion).text =
            formatLabel(R.string.com_weldedor_string_sdk_version_text, ui.sdkVersion)

        // The Unity row is shown only when a version is present. It is hidden again if a later
        // emission carries null.
        if (ui.unityPackageVersion != null) {
            findViewById<TextView>(R.id.unityPackageVersion).apply {
                visibility = View.VISIBLE
                text =
                    formatLabel(
                        R.string.com_weldedor_string_unity_package_version_label,
                        ui.unityPackageVersion,
                    )
            }
        } else {
            findViewById<TextView>(R.id.unityPackageVersion).visibility = View.GONE
        }
    }

    /**
     * Builds "label: value" with the label part bold and at 85% size. For example, if the resource
     * reads "SDK", the label becomes "SDK: " and the spans cover indices 0 to 5. The spans are set
     * before the value is appended.
     */
    private fun formatLabel(
        labelRes: Int,
        text: String,
    ): SpannableStringBuilder {
        val label = getString(labelRes) + ": "
        val sb = SpannableStringBuilder()
        sb.append(label)
        sb.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            label.length,
            0,
        )
        sb.setSpan(
            RelativeSizeSpan(0.85f),
            0,
            label.length,
            0,
        )
        sb.append(text)
        return sb
    }

    /**
     * The order is: cache the views, draw the placeholder cards, then wire the click listeners.
     * The Success(0, 0, 0) placeholder leaves the labels visible and every icon dimmed.
     */
    private fun initViews() {
        // Initialize views
        forcedGroupContainer = findViewById(R.id.containerSelectedPartner)
        forcedMessageText = forcedGroupContainer?.findViewById(R.id.ab_test_force_message)
        forcedGroupText = findViewById(R.id.forcedGroup)
        resetButton = findViewById(R.id.buttonResetABTest)
        mediatorIconsContainer = findViewById(R.id.mediatorIconsContainer)

        // Set initial/no-data state for app info card
        showAppInfo(AppInfoUI.noData())
        showHealthCheckSummary(HealthCheckSummaryUi.Success(0, 0, 0))

        // Setup Share App Info button
        findViewById<View>(R.id.buttonShareAppInfo).setOnClickListener { onShareAppInfoClick(it) }

        // Setup Health Check button
        findViewById<View>(R.id.healthCheckSection).setOnClickListener { onHealthCheckClick(it) }

        // Setup App Info button
        findViewById<View>(R.id.buttonAppInfo).setOnClickListener { onUserInfoClick(it) }

        // Setup Integration Report button
        findViewById<View>(R.id.buttonIntegrationReport).setOnClickListener { onIntegrationReportClick(it) }

        // Setup A/B Test button
        findViewById<View>(R.id.buttonABTesting).setOnClickListener { onAbTestClick(it) }

        // When the toggle is off, the event viewer button keeps its layout visibility and gets no
        // listener.
        if (XMediatorToggles.isDebuggingSuiteEventViewerEnabled) {
            val eventViewerButton = findViewById<View>(R.id.buttonEventViewer)
            eventViewerButton.visibility = View.VISIBLE
            eventViewerButton.setOnClickListener { onEventViewerClick(it) }
        }

        // Setup Privacy Settings button
        findViewById<View>(R.id.buttonPrivacySettings).let { button ->
            button.visibility = View.VISIBLE
            button.setOnClickListener { onPrivacySettingsClick(it) }
        }

        // Setup Ad Quality button
        findViewById<View>(R.id.buttonAdQuality).let { button ->
            button.visibility = View.VISIBLE
            button.setOnClickListener { onAdQualityClick(it) }
        }

        // Setup Ad Simulation button
        val button = findViewById<View>(R.id.buttonAdSimulationConfig)
        button.visibility = View.VISIBLE
        button.setOnClickListener { onAdSimulationClick(it) }

        // Setup Developer Settings
        setupDeveloperSettings()
    }

    /**
     * Updates a priority row (icon + count) layout.
     * When [horizontal] is true the icon and text sit side by side; otherwise they stack vertically.
     */
    private fun updatePriorityRow(
        icon: ImageView,
        countView: TextView,
        horizontal: Boolean,
    ) {
        // When the icon's parent is not a LinearLayout, the row is left unchanged.
        val row = icon.parent as? LinearLayout ?: return
        row.orientation = if (horizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        row.gravity = if (horizontal) Gravity.CENTER else Gravity.CENTER_HORIZONTAL

        val iconSizeDp = if (horizontal) 20 else 28
        // Converts dp to pixels by the display density and truncates. At density 2.0, horizontal
        // rows get 40 px icons and vertical rows get 56 px icons.
        val iconSizePx = (iconSizeDp * resources.displayMetrics.density).toInt()
        // Width and height take the same value, so the icon is always square.
        icon.layoutParams.width = iconSizePx
        icon.layoutParams.height = iconSizePx

        (countView.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
            if (horizontal) {
                params.topMargin = 0
                // The horizontal layout puts a 6 dp gap before the count, which is 18 px at
                // density 3.0. The vertical layout uses a 2 dp top margin instead.
                params.marginStart = (6f * resources.displayMetrics.density).toInt()
            } else {
                params.topMargin = (2f * resources.displayMetrics.density).toInt()
                params.marginStart = 0
            }
            // Assigning the params back makes the count view pick up the margin changes.
            countView.layoutParams = params
        }
    }

    /**
     * Called only by the no-argument overload with non-null views. containerView and container are
     * the same view, one cast to LinearLayout and one not.
     */
    private fun showForcedABTestGroup(
        containerView: LinearLayout,
        messageView: TextView,
        groupView: TextView,
        button: Button,
        iconContainer: LinearLayout,
        container: View,
        ui: ForcedABTestUI,
        currentState: RestartBannerState,
    ) {
        // Locale.ROOT keeps the uppercasing independent of the device locale, for example under
        // Turkish casing rules.
        val upperCaseGroupName = ui.group.uppercase(Locale.ROOT)
        // Only in AFTER_FORCE_SET are the yellow background, the restart message and the undo
        // label with the group name applied. In other states this method does not touch those
        // three.
        if (currentState == RestartBannerState.AFTER_FORCE_SET) {
            messageView.setText(R.string.com_weldedor_string_ab_testing_banner_restart_to_force)
            containerView.setBackgroundResource(R.drawable.com_weldedor_drawable_container_selected_partner_yellow)
            button.text = getString(R.string.com_weldedor_string_ab_testing_undo_force_group, upperCaseGroupName)
        }
        // The listener is replaced on each redraw, so it always resets the ForcedABTestUI
        // currently shown.
        button.setOnClickListener { onResetGroupClick(ui) }
        button.visibility = View.VISIBLE

        // Set the forced group text
        groupView.text = upperCaseGroupName
        groupView.visibility = View.VISIBLE

        // Clear existing mediator icons and add new ones
        val mediatorResourceNames = ui.mediators.map { it.resourceName }
        // Clearing first keeps repeated redraws from piling up duplicate icons.
        iconContainer.removeAllViews()

        val displayMetrics = resources.displayMetrics
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        // Icons are 24dp in landscape and 40dp in portrait, spaced 8dp apart
        val iconSizePx = ((if (isLandscape) 24 else 40) * displayMetrics.density).toInt()
        val spacingMarginPx = (8f * displayMetrics.density).toInt()

        mediatorResourceNames.forEachIndexed { index, resId ->
            val imageView =
                ImageView(this).apply {
                    setImageResource(resId)
                    layoutParams =
                        LinearLayout
                            .LayoutParams(
                                iconSizePx,
                                iconSizePx,
                            ).apply {
                                // Add spacing between icons
                                if (index > 0) {
                                    // Only icons after the first get a start margin, so three
                                    // icons produce exactly two gaps.
                                    marginStart = spacingMarginPx
                                }
                            }
                }
            iconContainer.addView(imageView)
        }

        // Show the forced group container
        container.visibility = View.VISIBLE
        // Recording VISIBLE lets showLoadingIndicator bring the card back after a later loading
        // phase.
        forcedGroupVisibility = View.VISIBLE
    }

    private fun showForcedABTestGroup() {
        // Read the persistent banner state to decide what the card shows.
        val currentState = RestartBannerStateStore.state.value
        val ui = forcedAbTest
        val container = forcedGroupContainer
        val message = forcedMessageText
        val group = forcedGroupText
        val reset = resetButton
        val icons = mediatorIconsContainer

        // Check all required views are initialized
        if (container == null ||
            message == null ||
            group == null ||
            reset == null ||
            icons == null
        ) {
            // Nothing is drawn until initViews has cached every view.
            return
        }

        // Without a forced group, only the post-reset restart banner is shown.
        if (ui == null) {
            // With no forced group but a reset just confirmed, the card shows the yellow
            // restart-to-original banner, with the group text, icons and button hidden.
            if (currentState == RestartBannerState.AFTER_RESET) {
                container.setBackgroundResource(R.drawable.com_weldedor_drawable_container_selected_partner_yellow)
                message.setText(R.string.com_weldedor_string_ab_testing_banner_restart_to_original)
                group.visibility = View.GONE
                icons.removeAllViews()
                reset.visibility = View.GONE
                container.visibility = View.VISIBLE
                forcedGroupVisibility = View.VISIBLE
            } else {
                // In any other state with no forced group, the card is hidden. Recording GONE
                // keeps it hidden after loading ends.
                container.visibility = View.GONE
                forcedGroupVisibility = View.GONE
            }
            return
        }

        // The cast throws if the containerSelectedPartner view is not a LinearLayout.
        val currentContainer = container as LinearLayout
        val currentMessage = message
        val currentGroup = group
        val currentReset = reset
        val currentIcons = icons

        showForcedABTestGroup(
            currentContainer,
            currentMessage,
            currentGroup,
            currentReset,
            currentIcons,
            container,
            ui,
            currentState,
        )
    }

    /**
     * For example, loading true hides both the progress bar's complement and the card. Loading
     * false then shows the card only if the last redraw recorded VISIBLE.
     */
    private fun showLoadingIndicator(loading: Boolean) {
        findViewById<ProgressBar>(R.id.progressBarLoading).visibility =
            if (loading) View.VISIBLE else View.GONE
        // Hide the card while loading so updates don't appear as a sudden flash;
        // restore it to its pre-loading visibility once loading finishes.
        forcedGroupContainer?.let { container ->
            if (loading) container.visibility = View.GONE
            else container.visibility = forcedGroupVisibility
        }
    }

    /**
     * The click handlers ignore their view parameter, which exists only to match the listener
     * calls in initViews.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onShareAppInfoClick(view: View) {
        // Sharing is not done here. The contract emits on shareAppInfo, and the collector in
        // onCreate serializes and shares the result.
        appInfoContract?.onShareClicked()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onHealthCheckClick(view: View) {
        // The same screen opens from this section click and from the EXTRA_OPEN_ON_HEALTH_CHECK
        // path in onCreate.
        HealthCheckActivity.launch(this, true)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onAdQualityClick(view: View) {
        AdQualityActivity.launch(this, true)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onAdSimulationClick(view: View) {
        // Unlike most handlers here, this one calls launch with no second argument.
        AdSimulationConfigActivity.launch(this)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onUserInfoClick(view: View) {
        UserInfoActivity.launch(this, true)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onIntegrationReportClick(view: View) {
        // This handler is public while the other click handlers are private.
        IntegrationReportActivity.launch(this)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onAbTestClick(view: View) {
        ABTestActivity.launch(this)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onEventViewerClick(view: View) {
        EventViewerActivity.launch(this, true)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPrivacySettingsClick(view: View) {
        PrivacySettingsActivity.launch(this, true)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDeveloperSettingsClick(view: View) {
        // Shows the developer settings screen. It is reachable only when the developer settings
        // toggle made the text visible and clickable.
        DeveloperSettingsScreen.showIn(this, true)
    }

    /**
     * Resets the forced A/B test group. Right after a group was forced the reset runs
     * at once; otherwise a confirmation dialog is shown first.
     */
    private fun onResetGroupClick(ui: ForcedABTestUI) {
        // The restart banner for a freshly forced group is showing: clear it and reset without asking.
        if (RestartBannerStateStore.state.value == RestartBannerState.AFTER_FORCE_SET) {
            // Clearing the store makes its collector in onCreate redraw the card. The reset then
            // runs without a dialog.
            RestartBannerStateStore.clear()
            // The reset runs in the activity scope. It is skipped if the scope or contract is
            // null.
            scope?.launch { mainMenuContract?.resetABTest(ui.abTestId) }
            return
        }

        // Every other banner state asks for confirmation first, and only confirming runs
        // confirmResetABTest.
        ABTestDialogHelper.showResetGroupDialog(this) {
            confirmResetABTest(ui)
        }
    }

    /**
     * Executes the A/B test reset after user confirms. Flips the banner to
     * AFTER_RESET before the reset coroutine is launched.
     */
    private fun confirmResetABTest(ui: ForcedABTestUI) {
        // Setting AFTER_RESET before the reset means that when forcedAbTest later turns null, the
        // card shows the restart-to-original banner instead of hiding.
        RestartBannerStateStore.setState(RestartBannerState.AFTER_RESET)
        scope?.launch { mainMenuContract?.resetABTest(ui.abTestId) }
    }

    companion object {
        /**
         * This key is read in onCreate and defaults to false when absent.
         */
        private const val EXTRA_OPEN_ON_HEALTH_CHECK = "openOnHealthCheck"

        internal fun getLogMessage(): String = "Creating DebuggingSuiteActivity..."

        fun launch(
            context: Context,
            openOnHealthCheck: Boolean = false,
        ) {
            // The message is built inside a lambda passed to the logger.
            XMediatorLogger.info(Category.debuggingSuite) { getLogMessage() }
            val intent = Intent(context, LoomitDebuggingSuiteActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK allows launching from a non-Activity context such as an
            // application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Always written, so the activity reads an explicit true or false.
            intent.putExtra(EXTRA_OPEN_ON_HEALTH_CHECK, openOnHealthCheck)
            context.startActivity(intent)
        }
    }
}
