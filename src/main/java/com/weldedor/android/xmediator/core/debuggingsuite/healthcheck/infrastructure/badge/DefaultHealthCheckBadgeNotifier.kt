/*
 * Shows a floating health-check badge over the app's top activity when a Ready health-check state
 * brings critical or warning issues not badged before, and opens the X3M or Loomit debugging suite
 * when the badge is tapped. notifyIfNeeded filters and de-duplicates the issues, then launches
 * showBadge on the coroutine scope, which is Main by default. The collector started in init
 * watches the user's auto-badge setting: turning it on replays the last state, and turning it off
 * clears the seen keys and hides the badge. lastState and lastIssueKeys are the state these two
 * paths share.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.badge

import android.app.Activity
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.badge.HealthCheckBadgeNotifier
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.report.healthCheck
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckSettingsRepository
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view.LoomitDebuggingSuiteActivity
import com.weldedor.android.xmediator.core.debuggingsuite.main.view.DebuggingSuiteActivity
import com.weldedor.android.xmediator.core.debuggingsuite.shared.view.FloatingButton
import com.weldedor.android.xmediator.core.debuggingsuite.utils.isDebuggingSuiteActivity
import com.weldedor.android.xmediator.core.domain.context.TopActivitiesLifecycleCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DefaultHealthCheckBadgeNotifier(
    private val isLoomitScope: () -> Boolean,
    private val settingsRepository: HealthCheckSettingsRepository,
    private val isAutoBadgeToggleEnabled: () -> Boolean = { isHealthCheckBadgeToggleEnabled() },
    private val isDirectNavEnabled: () -> Boolean = { isDirectNavToggleEnabled() },
    private val topActivityProvider: () -> Activity? = { currentTopActivity() },
    private val showFloatingButton: (
        Activity,
        Int,
        Boolean,
        Int?,
        () -> Unit,
    ) -> Unit = { activity, layout, hasNotifications, notificationsTextColor, onClick ->
        showFloatingButtonIn(activity, layout, hasNotifications, notificationsTextColor, onClick)
    },
    private val hideFloatingButton: () -> Unit = { dismissFloatingButton() },
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
) : HealthCheckBadgeNotifier {

    // Last state received, replayed when the user turns the auto-badge back on.
    @Volatile
    private var lastState: HealthCheckState? = null

    // Keys of issues already badged, each built as id plus "_" plus severity; a state that adds no
    // new key shows nothing.
    @Volatile
    private var lastIssueKeys: Set<String> = emptySet()

    override fun notifyIfNeeded(state: HealthCheckState) {
        // Stored before any early return, so the init collector can replay this state later even
        // if this call is filtered out.
        lastState = state
        // While the badge toggle is enabled, the badge is only shown if the user has enabled auto-badge
        if (isAutoBadgeToggleEnabled() && !settingsRepository.autoBadgeEnabledByUser.value) return

        if (state == HealthCheckState.InitFailed) {
            XMediatorLogger.debug(Category.healthCheck) { initFailedMessage() }
            return
        }
        // Any state other than InitFailed and Ready throws IllegalStateException here; after this
        // line state is smart-cast to Ready.
        if (state !is HealthCheckState.Ready) error("Unreachable code after Ready check")

        val importantIssues = state.issues.values
            .filter { it.severity == HealthCheckIssueSeverity.CRITICAL || it.severity == HealthCheckIssueSeverity.WARNING }
        // Example: issue A with CRITICAL and issue B with WARNING give the keys "A_CRITICAL" and
        // "B_WARNING"; issues of other severities never produce keys.
        val issueKeys = importantIssues.map { "${it.id}_${it.severity}" }.toSet()
        // Only added keys count: with seen keys {A_CRITICAL, B_WARNING} and current keys
        // {A_CRITICAL}, the difference is empty and nothing is shown. If A drops to WARNING,
        // "A_WARNING" is new and the badge shows. An empty key set always returns here.
        if ((issueKeys - lastIssueKeys).isEmpty()) return

        // The keys are recorded only after these checks, so if there is no top activity or a
        // debugging-suite screen is on top, the same issues can still raise the badge on a later
        // call.
        val activity = topActivityProvider() ?: return
        if (activity.isDebuggingSuiteActivity()) return

        lastIssueKeys = issueKeys
        val hasCritical = importantIssues.any { it.severity == HealthCheckIssueSeverity.CRITICAL }
        // With any critical issue, the high drawable is used and hasNotifications is false; with
        // warnings only, the mid drawable is used and hasNotifications is true.
        val badgeColor = if (importantIssues.any { it.severity == HealthCheckIssueSeverity.CRITICAL }) {
            R.drawable.com_weldedor_drawable_health_check_high
        } else {
            R.drawable.com_weldedor_drawable_health_check_mid
        }
        coroutineScope.launch {
            showBadge(hasNotifications = !hasCritical, notificationsTextColor = badgeColor)
        }
    }

    private fun showBadge(
        hasNotifications: Boolean,
        notificationsTextColor: Int,
    ) {
        // The top activity is read again because it may have changed between notifyIfNeeded and
        // the time this coroutine runs.
        val activity = topActivityProvider() ?: return
        if (isLoomitScope()) {
            showFloatingButton(
                activity,
                R.layout.com_weldedor_layout_button_debugger_loomit_launch,
                hasNotifications,
                notificationsTextColor,
            ) { openLoomitSuite(activity) }
        } else {
            showFloatingButton(
                activity,
                R.layout.com_weldedor_layout_button_debugger_x3m_launch,
                hasNotifications,
                notificationsTextColor,
            ) { openDebuggingSuite(activity) }
        }
    }

    private fun openDebuggingSuite(activity: Activity) {
        // The toggle is read at click time, so a change made after the badge appeared still
        // decides whether the suite opens on the health check.
        val directNav = isDirectNavEnabled()
        XMediatorLogger.info(Category.healthCheck) { openingDebuggingSuiteMessage(directNav) }
        DebuggingSuiteActivity.launch(context = activity, openOnHealthCheck = directNav)
    }

    private fun openLoomitSuite(activity: Activity) {
        val directNav = isDirectNavEnabled()
        XMediatorLogger.info(Category.healthCheck) { openingLoomitMessage(directNav) }
        LoomitDebuggingSuiteActivity.launch(context = activity, openOnHealthCheck = directNav)
    }

    // This block comes after lastState and lastIssueKeys are declared, so both are already
    // initialized when the collector touches them. Re-enabling calls notifyIfNeeded, and because
    // the seen keys were cleared on disable, the same issues badge again.
    init {
        coroutineScope.launch {
            settingsRepository.autoBadgeEnabledByUser.collect { enabled ->
                // Global toggle takes precedence: if off, ignore user changes entirely
                if (!isAutoBadgeToggleEnabled()) return@collect
                if (enabled) {
                    lastState?.let { notifyIfNeeded(it) }
                } else {
                    lastIssueKeys = emptySet()
                    hideFloatingButton()
                }
            }
        }
    }

    // Holds the defaults behind the constructor lambdas and the log message builders, which run
    // only inside the logger's lambdas.
    private companion object {
        fun initFailedMessage(): String = "Init failed, skipping health check badge"

        private fun isDirectNavToggleEnabled(): Boolean =
            XMediatorToggles.isHealthCheckBadgeDirectNavEnabled

        fun openingDebuggingSuiteMessage(openOnHealthCheck: Boolean): String =
            "Health check badge clicked, opening X3M Debugging Suite (openOnHealthCheck: $openOnHealthCheck)"

        fun openingLoomitMessage(openOnHealthCheck: Boolean): String =
            "Health check badge clicked, opening Loomit Debugging Suite (openOnHealthCheck: $openOnHealthCheck)"

        private fun isHealthCheckBadgeToggleEnabled(): Boolean =
            XMediatorToggles.isHealthCheckBadgeToggleEnabled

        fun currentTopActivity(): Activity? =
            TopActivitiesLifecycleCallbacks.topActivity

        fun showFloatingButtonIn(
            activity: Activity,
            layout: Int,
            hasNotifications: Boolean,
            notificationsTextColor: Int?,
            onClick: () -> Unit,
        ) {
            // A new FloatingButton instance is created for every show call.
            FloatingButton().showIn(activity, layout, hasNotifications, notificationsTextColor, onClick)
        }

        fun dismissFloatingButton() {
            FloatingButton().dismiss()
        }
    }
}
