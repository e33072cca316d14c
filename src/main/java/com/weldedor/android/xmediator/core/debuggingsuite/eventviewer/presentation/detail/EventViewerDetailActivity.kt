/*
 * Shows one placement's events on a list screen and lets the user share them. onCreate first
 * checks that the SDK is initialized, then reads the placement id and flag from the intent. It
 * builds the view model from ServiceLocator dependencies and connects an adapter to the list.
 * Coroutines on uiScope push each events emission into the adapter and each share emission into a
 * share sheet. A second scope runs a 500 ms ticker that redraws the list, which starts on app
 * visibility changes and is cancelled on Background. onDestroy clears the view model and cancels
 * both scopes.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ListView
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.action.GetPlacementDetails
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.infrastructure.repository.InMemoryEventViewerRepository
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.adapter.ViewerEventView
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.detail.adapter.EventViewerDetailAdapter
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.PlacementRepository
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.debuggingsuite.utils.checkSdkInitializedOrFinish
import com.weldedor.android.xmediator.core.debuggingsuite.utils.configureActionBar
import com.weldedor.android.xmediator.core.debuggingsuite.utils.share
import com.weldedor.android.xmediator.core.debuggingsuite.utils.tickerFlow
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import com.weldedor.android.xmediator.core.internal.ForegroundMonitor
import com.weldedor.android.xmediator.core.internal.LifecycleEvent
import com.weldedor.android.xmediator.core.internal.MediationNetworkMappingService
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class EventViewerDetailActivity : Activity() {

    /**
     * These fields are nullable because onCreate can return before setting them, and every use
     * goes through ?.
     */
    private var viewModel: EventViewerDetailViewModel? = null
    private var uiScope: CoroutineScope? = null
    private var binding: EventViewerDetailActivityBinding? = null
    private var adapter: EventViewerDetailAdapter? = null
    /**
     * This scope is kept apart from uiScope so cancelling its children on Background stops only
     * the tickers, not the data and share collectors.
     */
    private var visibilityScope: CoroutineScope? = null
    private var appVisibility: ForegroundMonitor? = null
    private var isLoomit = false

    companion object {
        const val EXTRA_PLACEMENT_ID = "weldedor-param-placement-id"
        const val EXTRA_IS_LOOMIT = "isLoomit"

        /**
         * onCreate reads the placement id with !!, so this helper is the expected entry point
         * because it always puts that extra.
         */
        fun launch(context: Context, placementId: String, isLoomit: Boolean) {
            XMediatorLogger.info(Category.debuggingSuite) {
                "Creating EventViewerDetailActivity... isLoomit: $isLoomit"
            }
            val intent = Intent(context, EventViewerDetailActivity::class.java)
            intent.putExtra(EXTRA_PLACEMENT_ID, placementId)
            intent.putExtra(EXTRA_IS_LOOMIT, isLoomit)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the check returns false, onCreate stops here, so no scopes, view model or adapter
        // exist and the ?. calls in onDestroy do nothing.
        if (checkSdkInitializedOrFinish().not()){
            return
        }
        // A missing extra counts as false.
        isLoomit = intent.getBooleanExtra(EXTRA_IS_LOOMIT, false)
        setContentView(R.layout.com_weldedor_layout_activity_event_viewer_detail)
        configureActionBar(R.string.com_weldedor_string_event_viewer, isLoomit)

        uiScope = CoroutineScope(CoroutineDispatchers().mainDispatcher.value)
        visibilityScope = CoroutineScope(CoroutineDispatchers().mainDispatcher.value)
        appVisibility = ForegroundMonitor()

        val serviceLocator = ServiceLocator
        val eventViewerRepository = serviceLocator.eventViewerRepository
        val mediationNetworkMappingService =
            serviceLocator.mediationNetworkMappingService
        // This throws NullPointerException if the activity is started without the placement id
        // extra.
        val placementId = intent.getStringExtra(EXTRA_PLACEMENT_ID)!!
        val getPlacementDetails = GetPlacementDetails(
            eventViewerRepository = eventViewerRepository,
            placementRepository = serviceLocator.placementRepository
        )

        viewModel = EventViewerDetailViewModel(
            placementId = placementId,
            placementDetailsUseCase = getPlacementDetails,
            mapper = ViewerEventMapper(mediationNetworkMappingService)
        )

        // The adapter is created before the visibility collector starts, because the ticker calls
        // notifyDataSetChanged on it.
        adapter = EventViewerDetailAdapter()

        uiScope?.launch {
            appVisibility?.foregroundFlow?.collect { event -> onAppVisibilityChanged(event) }
        }

        bindViews()

        // Each emission replaces the adapter's whole data set.
        uiScope?.launch {
            viewModel?.getEvents()?.collect { eventDetailsUI ->
                adapter?.updateData(eventDetailsUI.detailEvents)
            }
        }

        // Each emission opens a share sheet with the info's toString text, so one onShareClicked
        // call can result in one share.
        uiScope?.launch {
            viewModel?.getShareInfo()?.collect { info ->
                share("Event Viewer", info.toString())
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.com_weldedor_menu_share, menu)
        // Returning true makes the inflated share menu visible.
        return true
    }

    override fun onDestroy() {
        viewModel?.onCleared()
        // Cancelling ends the collectors, so they stop writing to the adapter after destruction.
        uiScope?.cancel()
        visibilityScope?.cancel()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_share -> {
                // The click only notifies the view model, and the share itself arrives through the
                // getShareInfo collector started in onCreate.
                viewModel?.onShareClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    
    private fun onAppVisibilityChanged(event: LifecycleEvent) {
        when (event) {
            // cancelChildren stops running tickers but leaves the scope usable, so a later event
            // can launch a new one. Calling cancel instead would end the scope for good.
            LifecycleEvent.Background -> visibilityScope?.coroutineContext?.cancelChildren()
            else -> {
                // Any non-Background event launches a ticker that redraws the visible rows every
                // 500 ms with no new data.
                visibilityScope?.launch {
                    tickerFlow(500.milliseconds).collect { adapter?.notifyDataSetChanged() }
                }
            }
        }
    }

    private fun bindViews() {
        binding = EventViewerDetailActivityBinding.bind(this)
        binding?.eventsList?.adapter = adapter
        // Rows leaving the screen get onViewRecycled if they are ViewerEventView. The safe cast
        // skips other view types.
        binding?.eventsList?.setRecyclerListener { view -> (view as? ViewerEventView)?.onViewRecycled() }
    }

    /**
     * The private constructor means instances can only come from bind.
     */
    class EventViewerDetailActivityBinding private constructor(val eventsList: ListView) {
        companion object {
            fun bind(activity: EventViewerDetailActivity) : EventViewerDetailActivityBinding =
                EventViewerDetailActivityBinding(activity.findViewById(R.id.eventsList))
        }
    }
}
