/*
 * Shows the networks available for in-app testing and lets the user start or stop a test on one.
 * onCreate builds either a working view model from ServiceLocator or a not-initialized fallback
 * and wires the list adapter. It then collects networks and navigation on a main-thread scope:
 * networks feeds the adapter and records the selected row, and navigation finishes the activity on
 * Exit. Row clicks pass through a confirmation dialog before reaching the view model, and
 * onDestroy cancels the scope, ending both collections.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.inapp.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.domain.action.ClearSelectedNetwork
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.domain.action.GetTestableNetworks
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.domain.action.SaveSelectedNetwork
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.presentation.InAppNetworkTestingContract
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.presentation.InAppNetworkTestingViewModel
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.presentation.Navigation
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.presentation.NotInitializedInAppNetworkTestingViewModel
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.presentation.adapter.NetworkItemView
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.presentation.adapter.NetworksListAdapter
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.debuggingsuite.utils.checkSdkInitializedOrFinish
import com.weldedor.android.xmediator.core.debuggingsuite.utils.configureActionBar
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class InAppNetworkTestingActivity : Activity() {

    companion object {
        /**
         * Builds a plain Intent with no extras; the screen gets all its data from the view model.
         */
        fun launch(context: Context) {
            XMediatorLogger.info(Category.debuggingSuite) { "Creating InAppNetworkTestingActivity..." }
            val intent =
                Intent(context, InAppNetworkTestingActivity::class.java)
            context.startActivity(intent)
        }
    }

    private fun setUpViewModel() {
        // Dispatchers.Main keeps collection on the UI thread, so the collect blocks can update the
        // adapter directly.
        scope = CoroutineScope(Dispatchers.Main)
        // Both branches assign a view model, so the later code always has a contract instance even
        // when ServiceLocator is not ready.
        viewModel = if (ServiceLocator.isInitialized()) {
            val networkStatusService = ServiceLocator.networkStatusService
            val debuggingSuiteRepository = ServiceLocator.debuggingSuiteRepository
            InAppNetworkTestingViewModel(
                GetTestableNetworks(debuggingSuiteRepository, networkStatusService),
                ServiceLocator.getSelectedNetwork,
                SaveSelectedNetwork(ServiceLocator.selectedNetworkRepository),
                ClearSelectedNetwork(ServiceLocator.selectedNetworkRepository)
            )
        } else {
            NotInitializedInAppNetworkTestingViewModel()
        }
        listAdapter = NetworksListAdapter().also {
            // Clicks are routed back to the activity so they can be compared against
            // selectedPosition.
            it.onItemClickListener = { position -> onNetworkItemClicked(position) }
        }
    }

    private fun setUpNetworksList() {
        val listView = findViewById<ListView>(R.id.networksList)
        listView.adapter = listAdapter
        // Hands every row the ListView recycles to its onViewRecycled hook; the cast assumes all
        // rows are NetworkItemView.
        listView.setRecyclerListener { view -> (view as NetworkItemView).onViewRecycled() }
    }

    private fun onNetworkItemClicked(clickedPosition: Int) {
        // Clicking the already selected row offers to stop the test, and any other row offers to
        // start one. With nothing selected, selectedPosition is -1 and never matches, so every
        // click offers a start.
        if (clickedPosition == selectedPosition) {
            showStopTestDialog()
        } else {
            showStartTestDialog(clickedPosition)
        }
    }

    private fun showStartTestDialog(clickedPosition: Int) {
        AlertDialog.Builder(this)
            .setTitle(R.string.com_weldedor_string_in_app_testing_dialog_title)
            .setMessage(R.string.com_weldedor_string_in_app_testing_dialog_start_message)
            .setPositiveButton(R.string.com_weldedor_string_in_app_testing_dialog_start_test) { _, _ ->
                viewModel?.onNetworkSelected(
                    clickedPosition
                )
            }
            .setNegativeButton(R.string.com_weldedor_string_cancel) { _, _ -> }
            .show()
    }

    private fun showStopTestDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.com_weldedor_string_in_app_testing_dialog_title)
            .setMessage(R.string.com_weldedor_string_in_app_testing_dialog_stop_message)
            .setPositiveButton(R.string.com_weldedor_string_in_app_testing_dialog_stop_test) { _, _ -> viewModel?.stopTest() }
            .setNegativeButton(R.string.com_weldedor_string_cancel) { _, _ -> }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Everything below runs only when checkSdkInitializedOrFinish returns true; otherwise the
        // fields stay null, and the safe calls in onDestroy do nothing.
        if (checkSdkInitializedOrFinish()) {
            setContentView(R.layout.com_weldedor_layout_activity_in_app_network_testing)
            configureActionBar(R.string.com_weldedor_string_in_app_testing)
            setUpViewModel()
            setUpNetworksList()
            scope?.launch {
                // Each emission replaces the whole adapter list. indexOfFirst yields -1 when no
                // network is selected; if the item at index 2 is selected, selectedPosition
                // becomes 2.
                networks?.collect { networksList ->
                    selectedPosition = networksList.indexOfFirst { it.isSelected }
                    listAdapter?.submitList(networksList)
                }
            }
            scope?.launch {
                navigation?.collect {
                    when (it) {
                        // Finishing the activity leads to onDestroy, which cancels both
                        // collections.
                        Navigation.Exit -> finish()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The listener is dropped before the scope is cancelled, so late clicks no longer reach
        // the destroyed activity.
        listAdapter?.onItemClickListener = null
        scope?.cancel()
        super.onDestroy()
    }

    private var scope: CoroutineScope? = null
    private var viewModel: InAppNetworkTestingContract? = null
    private var listAdapter: NetworksListAdapter? = null

    private val networks
        get() = viewModel?.networks
    private val navigation
        get() = viewModel?.navigation
    /**
     * -1 means no network is selected; the value is overwritten on every networks emission.
     */
    private var selectedPosition = -1
}
