/*
 * Shows the list of A/B tests and lets the user force or reset a test's group. onCreate sets up
 * the scope, contract, adapter and spinner in initViews, then collects the contract's abTests flow
 * on the main scope to refill the list and switch the subtitles. Row clicks go through
 * onGroupClick, which either shows a confirm dialog or resets at once. Each confirmed action
 * records a RestartBannerStateStore state before it launches the contract call. onDestroy cancels
 * the scope and then clears the contract.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.action.ForceABTestGroup
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.action.GetABTests
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.action.ResetABTestGroup
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.presentation.ABGroupUI
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.presentation.ABTestContract
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.presentation.ABTestNotInitialized
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.presentation.ABTestViewModel
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.presentation.adapter.ABTestAdapter
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.presentation.RestartBannerState
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.presentation.RestartBannerStateStore
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.action.GetInitializationStatus
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.debuggingsuite.utils.checkSdkInitializedOrFinish
import com.weldedor.android.xmediator.core.debuggingsuite.utils.configureActionBar
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * All four fields stay null until initViews runs, so every use goes through a safe call; if the
 * SDK check fails they are never set.
 */
internal class ABTestActivity : Activity() {

    private var scope: CoroutineScope? = null
    private var contract: ABTestContract? = null
    private var adapter: ABTestAdapter? = null
    private var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout, views and collector are set up only when this check returns true; otherwise
        // onCreate does nothing more.
        if (checkSdkInitializedOrFinish()) {
            setContentView(R.layout.com_weldedor_layout_activity_ab_test)
            configureActionBar(R.string.com_weldedor_string_ab_testing_label, true)

            // This must run before the launch below, because it creates scope and contract; with
            // scope still null the collector would never start.
            initViews()

            scope?.launch {
                // Each emission replaces the adapter data. An empty list shows the default
                // subtitle and a non-empty one shows the success subtitle. Either way, the spinner
                // that initViews made visible is hidden after the first emission.
                contract?.abTests?.collect { experiments ->
                    adapter?.updateData(experiments)
                    if (experiments.isEmpty()) {
                        findViewById<View>(R.id.subtitleDefault).visibility = View.VISIBLE
                        findViewById<View>(R.id.subtitleSuccess).visibility = View.GONE
                    } else {
                        findViewById<View>(R.id.subtitleDefault).visibility = View.GONE
                        findViewById<View>(R.id.subtitleSuccess).visibility = View.VISIBLE
                    }
                    progressBar?.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroy() {
        // The safe calls cover the case where the SDK check failed and initViews never ran.
        // Cancelling first stops the collector before the contract is cleared.
        scope?.cancel()
        contract?.onCleared()
        super.onDestroy()
    }

    private fun initViews() {
        val dispatchers = CoroutineDispatchers()
        // On Main: the collectors fill the list and show the dialogs.
        scope = CoroutineScope(dispatchers.mainDispatcher.value)
        // The real view model is chosen only when the service locator reports it is initialized;
        // otherwise ABTestNotInitialized serves as the contract.
        contract = if (ServiceLocator.isInitialized()) {
            ABTestViewModel(
                GetInitializationStatus(ServiceLocator.debuggingSuiteRepository),
                GetABTests(repository = ServiceLocator.abTestService),
                ForceABTestGroup(ServiceLocator.abTestService),
                ResetABTestGroup(ServiceLocator.abTestService)
            )
        } else {
            ABTestNotInitialized()
        }

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        adapter = ABTestAdapter()
        adapter?.setOnGroupClickListener { position, group ->
            onGroupClick(position, group)
        }

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        progressBar = findViewById(R.id.loadingSpinner)
        progressBar?.visibility = View.VISIBLE
    }

    private fun onGroupClick(position: Int, group: ABGroupUI) {
        // There are three outcomes. A forced group with state AFTER_FORCE_SET is reset at once. A
        // forced group in any other state asks first through the reset dialog. A group that is not
        // forced asks first through the force dialog.
        if (group.isForced) {
            val state = RestartBannerStateStore.state.value
            // A group that was just forced is reset right away, without asking
            if (state == RestartBannerState.AFTER_FORCE_SET) {
                RestartBannerStateStore.clear()
                scope?.launch {
                    contract?.resetABTest(position)
                }
            } else {
                ABTestDialogHelper.showResetGroupDialog(this) { confirmReset(position) }
            }
        } else {
            ABTestDialogHelper.showForceGroupDialog(this) { confirmForceGroup(position, group) }
        }
    }

    private fun confirmForceGroup(position: Int, group: ABGroupUI) {
        // The state is set before the force call is launched. So if the group shows as forced on a
        // later click, it matches AFTER_FORCE_SET in onGroupClick and is reset without a dialog.
        RestartBannerStateStore.setState(RestartBannerState.AFTER_FORCE_SET)
        scope?.launch {
            contract?.forceGroup(position, group.name)
        }
    }

    private fun confirmReset(position: Int) {
        // Records AFTER_RESET, which is not AFTER_FORCE_SET, so a later click on a forced group
        // goes through the reset dialog again.
        RestartBannerStateStore.setState(RestartBannerState.AFTER_RESET)
        scope?.launch {
            contract?.resetABTest(position)
        }
    }

    companion object {
        fun launch(context: Context) {
            // Logs first, then starts this activity with an explicit intent built from the given
            // context.
            XMediatorLogger.info(Category.debuggingSuite) { creationMessage() }
            val intent = Intent(context, ABTestActivity::class.java)
            context.startActivity(intent)
        }

        private fun creationMessage() = "Creating ABTestActivity..."
    }
}
