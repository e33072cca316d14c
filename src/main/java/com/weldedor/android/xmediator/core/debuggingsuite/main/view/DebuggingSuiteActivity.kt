/*
 * Shows the debugging suite's main menu. After the SDK check passes, onCreate builds two
 * presentation objects: view models when ServiceLocator is initialized, placeholder
 * implementations otherwise. It then wires the menu buttons to other screens and starts four
 * coroutines on a main-thread scope. These collect app-info updates, share requests, the selected
 * network and testing-tool availability, and change view text and visibility as each value
 * arrives. onDestroy clears both presentation objects and cancels the scope. The companion launch
 * method starts the screen in a new task and can ask it to open the health check on top.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.main.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsScreen
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.EventViewerActivity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.HealthCheckActivity
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.domain.action.ClearSelectedNetwork
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.view.InAppNetworkTestingActivity
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen.FullscreenActivityClickListener
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.appinfo.presentation.AppInfoContract
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.appinfo.presentation.AppInfoNotInitialized
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.appinfo.presentation.AppInfoUI
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.appinfo.presentation.AppInfoViewModel
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.appinfo.view.UserInfoActivity
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.action.GetAppInfo
import com.weldedor.android.xmediator.core.debuggingsuite.main.presentation.MainMenuContract
import com.weldedor.android.xmediator.core.debuggingsuite.main.presentation.MainMenuNotInitialized
import com.weldedor.android.xmediator.core.debuggingsuite.main.presentation.MainMenuViewModel
import com.weldedor.android.xmediator.core.debuggingsuite.privacy.view.PrivacySettingsActivity
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.debuggingsuite.shared.view.RemoteImageView
import com.weldedor.android.xmediator.core.debuggingsuite.shared.view.setNetworkImageUrlByName
import com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain.action.GetAvailableTools
import com.weldedor.android.xmediator.core.debuggingsuite.utils.checkSdkInitializedOrFinish
import com.weldedor.android.xmediator.core.debuggingsuite.utils.share
import com.weldedor.android.xmediator.core.debuggingsuite.utils.toJsonString
import com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.view.IntegrationReportActivity
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
internal class DebuggingSuiteActivity : Activity() {

    /**
     * Stays null when the SDK check finishes the activity early, which is why every use goes
     * through a null-aware call.
     */
    private var mainMenu: MainMenuContract? = null
    private var appInfo: AppInfoContract? = null
    /**
     * Owns all flow collectors. It is cancelled in onDestroy so no collector updates views after
     * the activity is destroyed.
     */
    private var scope: CoroutineScope? = null

    /**
     * Fills the header from two sources: the icon and name come from the package manager for this
     * app's own package, while key, bundle id and versions come from appInfoUI. setupViews calls
     * it once with placeholder data, and it runs again for every appInfoUI emission.
     */
    private fun bindAppInfo(appInfoUI: AppInfoUI) {
        val appInfo: ApplicationInfo = packageManager.getApplicationInfo(packageName, 0)
        val appName: String = packageManager.getApplicationLabel(appInfo).toString()
        findViewById<ImageView>(R.id.imageAppIcon).setImageDrawable(packageManager.getApplicationIcon(appInfo))
        findViewById<TextView>(R.id.textAppName).text = appName
        findViewById<TextView>(R.id.textAppKey)
            .text = buildLabel(R.string.com_weldedor_string_app_key_label, appInfoUI.appKey)
        findViewById<TextView>(R.id.textBundleId)
            .text = buildLabel(R.string.com_weldedor_string_bundle_id_label, appInfoUI.bundleId)
        findViewById<TextView>(R.id.textAppVersion)
            .text = buildLabel(R.string.com_weldedor_string_app_version_label, appInfoUI.appVersion)
        findViewById<TextView>(R.id.textSdkVersion)
            .text = buildLabel(R.string.com_weldedor_string_sdk_version_text, appInfoUI.sdkVersion)
    }

    /**
     * Styles only the label part. The bold and 85% size spans are set over indices 0 until
     * label.length, which includes the ": " suffix, before the value is appended. For a
     * 7-character label the spans cover indices 0 to 9, and the value starts at 9.
     */
    private fun buildLabel(labelRes: Int, value: String): SpannableStringBuilder {
        val label = getString(labelRes) + ": "
        return SpannableStringBuilder().apply {
            append(label)
            setSpan(StyleSpan(Typeface.BOLD), 0, label.length, 0)
            setSpan(RelativeSizeSpan(0.85f), 0, label.length, 0)
            append(value)
        }
    }

    /**
     * Only the positive button reaches the menu presentation, through confirmFinishTest. The
     * negative button gets a DebuggingSuiteDialogClickListener.
     */
    private fun showStopTestDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.com_weldedor_string_in_app_testing_dialog_title)
            .setMessage(R.string.com_weldedor_string_in_app_testing_dialog_stop_message)
            .setPositiveButton(
                R.string.com_weldedor_string_in_app_testing_dialog_stop_test,
                DialogInterface.OnClickListener { dialog, which -> confirmFinishTest(this, dialog, which) },
            )
            .setNegativeButton(R.string.com_weldedor_string_cancel, DebuggingSuiteDialogClickListener())
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns before any layout, scope or presentation object is created when the check fails,
        // leaving all three fields null.
        if (!checkSdkInitializedOrFinish()) return
        setContentView(R.layout.com_weldedor_layout_activity_debugging_suite)
        actionBar?.hide()

        scope = CoroutineScope(Dispatchers.Main)
        // Both branches satisfy MainMenuContract, so the rest of onCreate works the same whether
        // the SDK services are available or not.
        mainMenu = if (ServiceLocator.isInitialized()) {
            MainMenuViewModel(
                ServiceLocator.getSelectedNetwork,
                GetAvailableTools(ServiceLocator.testingToolsService),
                ClearSelectedNetwork(ServiceLocator.selectedNetworkRepository),
            )
        } else {
            MainMenuNotInitialized()
        }

        appInfo = if (ServiceLocator.isInitialized()) {
            AppInfoViewModel(
                GetAppInfo(ServiceLocator.requireApplication().applicationContext, ServiceLocator.debuggingSuiteRepository),
            )
        } else {
            AppInfoNotInitialized()
        }

        // Runs before the collectors are launched, so placeholder app info and button listeners
        // are in place until the first real values arrive.
        setupViews()
        scope?.launch {
            appInfo?.appInfoUI?.collect { bindAppInfo(it) }
        }

        scope?.launch {
            // Each share request is turned into JSON and handed to the share helper with the title
            // "App Info".
            appInfo?.shareAppInfo?.collect { sharedInfo ->
                share("App Info", sharedInfo.toJsonString())
            }
        }
        scope?.launch {
            // The toggle is checked on every emission, not once. The in-app testing button follows
            // the toggle alone, while the partner container needs both a non-null name and the
            // toggle.
            mainMenu?.selectedNetwork?.collect { networkName ->
                if (XMediatorToggles.liveTestingEnabled) {
                    findViewById<View>(R.id.buttonInAppTesting).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.buttonInAppTesting).visibility = View.GONE
                }
                // For example, a null name hides the container even when live testing is on, and a
                // name with the toggle off also hides it.
                if (networkName != null && XMediatorToggles.liveTestingEnabled) {
                    findViewById<TextView>(R.id.containerSelectedPartnerPartnerName).text = networkName
                    findViewById<View>(R.id.containerSelectedPartner).visibility = View.VISIBLE
                    findViewById<RemoteImageView>(R.id.networkImage).setNetworkImageUrlByName(networkName)
                } else {
                    findViewById<View>(R.id.containerSelectedPartner).visibility = View.GONE
                }
            }
        }

        scope?.launch {
            // When false the button is only hidden and keeps any listener it had. When true it is
            // shown and gets a FullscreenActivityClickListener built with this activity and 1.
            mainMenu?.showTestingTools?.collect { show ->
                val toolsButton = findViewById<View>(R.id.buttonTestingTools)
                if (show) {
                    toolsButton.visibility = View.VISIBLE
                    toolsButton.setOnClickListener(FullscreenActivityClickListener(this@DebuggingSuiteActivity, 1))
                } else {
                    toolsButton.visibility = View.GONE
                }
            }
        }

        // Set by launch. When true, the health check screen opens immediately above this menu.
        if (intent.getBooleanExtra("openOnHealthCheck", false)) {
            HealthCheckActivity.launch(this, false)
        }
    }

    /**
     * Both presentation objects are cleared before the scope is cancelled and before the platform
     * teardown in super.onDestroy.
     */
    override fun onDestroy() {
        mainMenu?.onCleared()
        appInfo?.onCleared()
        scope?.cancel()
        super.onDestroy()
    }

    @Suppress("UnusedPrivateMember", "UnusedParameter")
    private fun closeActivity(activity: DebuggingSuiteActivity, view: View) {
            activity.finish()
        }

    @Suppress("UnusedPrivateMember", "UnusedParameter")
    private fun setupViews() {
        // Each button delegate receives the activity and the clicked view, matching the signatures
        // of the private handlers below.
        findViewById<View>(R.id.iconToolbarClose).setOnClickListener { closeActivity(this, it) }
        bindAppInfo(AppInfoUI.noData())

        findViewById<View>(R.id.buttonShareAppInfo).setOnClickListener { shareAppInfo(this, it) }

        findViewById<View>(R.id.buttonAppInfo).setOnClickListener { openUserInfo(this, it) }

        findViewById<View>(R.id.buttonIntegrationReport).setOnClickListener { openIntegrationReport(this, it) }
        findViewById<View>(R.id.buttonInAppTesting).setOnClickListener { openInAppTesting(this, it) }
        findViewById<View>(R.id.buttonFinishTest).setOnClickListener { stopInAppTestingClicked(this, it) }
        // Hides the in-app testing pieces up front when the toggle is off. The selected-network
        // collector applies the same toggle again on each emission.
        if (!XMediatorToggles.liveTestingEnabled) {
            findViewById<View>(R.id.buttonInAppTesting).visibility = View.GONE
            findViewById<View>(R.id.containerSelectedPartner).visibility = View.GONE
        }
        // When the toggle is off, the event viewer button keeps whatever visibility the layout
        // gives it, and no listener is set.
        if (XMediatorToggles.isDebuggingSuiteEventViewerEnabled) {
            findViewById<View>(R.id.buttonEventViewer).apply {
                visibility = View.VISIBLE
                setOnClickListener { openEventViewer(this@DebuggingSuiteActivity, it) }
            }
        }
        findViewById<View>(R.id.buttonPrivacySettings).apply {
            visibility = View.VISIBLE
            setOnClickListener { openPrivacySettings(this@DebuggingSuiteActivity, it) }
        }
        // Called last so the overlay is added after the layout's own views are configured.
        addDeveloperSettingsButton()
    }

    /**
     * Adds a text button over the layout only when the developer settings toggle is on. The 8dp
     * padding is converted with the system display metrics. At density 2.0 this gives paddingPx
     * 16, with a bottom padding of 96 on VANILLA_ICE_CREAM and later and 16 before it.
     */
    private fun addDeveloperSettingsButton() {
        if (!XMediatorToggles.debuggingSuiteDeveloperSettings) return
        val devButton = TextView(this).apply {
            text = "Developer settings"
            setTextColor(ContextCompat.getColor(context, R.color.com_weldedor_color_on_background))
            setOnClickListener { openDeveloperSettings(this@DebuggingSuiteActivity, it) }
            val paddingPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                Resources.getSystem().displayMetrics,
            ).toInt()
            // Extra bottom padding keeps the button clear of the system bars on edge-to-edge devices
            val bottomExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                paddingPx * 6
            } else {
                paddingPx
            }
            setPadding(paddingPx, paddingPx, paddingPx, bottomExtra)
        }
        // addContentView places the button in the window's content frame alongside the inflated
        // layout, so FrameLayout params apply.
        addContentView(
            devButton,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                // Pins the button to the bottom center of the content frame, over whatever the
                // layout draws there.
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            },
        )
    }

    fun openDeveloperSettings(activity: DebuggingSuiteActivity, it: View) {
        DeveloperSettingsScreen.showIn(activity, false)
    }

    private fun openPrivacySettings(activity: DebuggingSuiteActivity, it: View) {
        PrivacySettingsActivity.launch(activity, false)
    }

    private fun openEventViewer(activity: DebuggingSuiteActivity, it: View) {
        EventViewerActivity.launch(activity, false)
    }

    private fun stopInAppTestingClicked(activity: DebuggingSuiteActivity, it: View) {
        activity.showStopTestDialog()
    }

    private fun openInAppTesting(activity: DebuggingSuiteActivity, it: View) {
        InAppNetworkTestingActivity.launch(activity)
    }

    @Suppress("UnusedPrivateMember", "UnusedParameter")
    private fun openIntegrationReport(activity: DebuggingSuiteActivity, it: View) {
        IntegrationReportActivity.launch(activity)
    }

    @Suppress("UnusedPrivateMember", "UnusedParameter")
    private fun confirmFinishTest(activity: DebuggingSuiteActivity, dialog: DialogInterface, which: Int) {
        // Reached only from the positive button of the stop-test dialog. Ending the test is left
        // to the menu presentation object.
        activity.mainMenu?.onFinishTestClicked()
    }

    @Suppress("UnusedPrivateMember", "UnusedParameter")
    private fun shareAppInfo(activity: DebuggingSuiteActivity, it: View) {
            activity.appInfo?.onShareClicked()
        }

    @Suppress("UnusedPrivateMember", "UnusedParameter")
    private fun openUserInfo(activity: DebuggingSuiteActivity, it: View) {
        UserInfoActivity.launch(activity, false)
        }

    companion object {
        /**
         * A static click handler that does nothing, usable where a dialog listener is required but
         * no action is wanted.
         */
        @JvmStatic
        @Suppress("UnusedParameter")
        fun ignoreDialogClick(dialog: DialogInterface, which: Int) = Unit

        private fun creationMessage(): String = "Creating DebuggingSuiteActivity..."
        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context, which
         * Android requires for such starts. The log message is built only if the logger evaluates
         * the lambda.
         */
        fun launch(context: Context, openOnHealthCheck: Boolean = false) {
            XMediatorLogger.info(Category.debuggingSuite) { creationMessage() }
            val startIntent = Intent(context, DebuggingSuiteActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("openOnHealthCheck", openOnHealthCheck)
            }
            context.startActivity(startIntent)
        }
    }
}
