/*
 * Shows a list of recent events that refreshes from a view model and opens a detail screen when an
 * entry is chosen. onCreate builds the view model, a main-thread scope, a default-dispatcher scope
 * and a ForegroundMonitor, then binds the adapter to the ListView. Rows get ticking jobs through
 * launchCollector, which collects visibilityFlow on the default scope. Foreground events either
 * install a fresh 500 ms ticker or cancel those jobs. onDestroy clears the view model and cancels
 * both scopes.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ListView
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.action.GetLatestEvents
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.adapter.EventViewerAdapter
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.adapter.ViewerEventView
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.detail.EventViewerDetailActivity
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.detail.ViewerEventMapper
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.debuggingsuite.utils.checkSdkInitializedOrFinish
import com.weldedor.android.xmediator.core.debuggingsuite.utils.configureActionBar
import com.weldedor.android.xmediator.core.debuggingsuite.utils.tickerFlow
import com.weldedor.android.xmediator.core.internal.ForegroundMonitor
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

internal class EventViewerActivity : Activity() {

    class EventViewerActivityBinding private constructor(
        val eventsList: ListView,
    ) {

        companion object {
            /**
             * Looks the list up by id, so it only works after setContentView has inflated the
             * layout, as onCreate does.
             */
            fun bind(activity: EventViewerActivity): EventViewerActivityBinding {
                val eventsList = activity.findViewById<ListView>(R.id.eventsList)
                return EventViewerActivityBinding(
                    eventsList = eventsList
                )
            }
        }
    }

    private var viewModel: EventViewerViewModel? = null

    private var viewScope: CoroutineScope? = null
    private var visibilityScope: CoroutineScope? = null

    private var appVisibility: ForegroundMonitor? = null

    private var visibilityFlow: Flow<Unit>? = null

    private var adapter: EventViewerAdapter? = null

    private var binding: EventViewerActivityBinding? = null

    /**
     * Read from the intent extra, defaulting to false, and forwarded to the action bar and to the
     * detail screen.
     */
    private var isLoomit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On a false result onCreate returns before any field is set, so every field stays null
        // and the safe calls in onDestroy do nothing.
        if (!checkSdkInitializedOrFinish()) {
            return
        }

        isLoomit = intent.getBooleanExtra(EXTRA_IS_LOOMIT, false)
        setContentView(R.layout.com_weldedor_layout_activity_event_viewer)
        configureActionBar(
            titleResourceId = R.string.com_weldedor_string_event_viewer,
            isLoomit = isLoomit,
        )
        // Must run before bindEventsList, otherwise the adapter handed to the ListView would still
        // be null.
        setupFields()
        bindEventsList()

        // Collecting on the main dispatcher keeps updateData on the UI thread; collection ends
        // when viewScope is cancelled in onDestroy.
        viewScope?.launch {
            viewModel?.latestEvents?.collect { events ->
                adapter?.updateData(events)
            }
        }
    }

    private fun setupFields() {
        viewModel = EventViewerViewModel(
            getLatestEvents = GetLatestEvents(
                eventViewerRepository = ServiceLocator.eventViewerRepository,
                placementRepository = ServiceLocator.placementRepository,
            ),
            mapper = ViewerEventMapper(ServiceLocator.mediationNetworkMappingService)
        )

        viewScope = CoroutineScope(CoroutineDispatchers().mainDispatcher.value)
        // Kept as a local as well so the adapter's collector lambda captures this scope directly.
        val scope = CoroutineScope(CoroutineDispatchers().defaultDispatcher.value)
        visibilityScope = scope

        appVisibility = ForegroundMonitor()

        viewScope?.launch {
            appVisibility?.foregroundFlow?.collect { event ->
                // The first visibility state restarts the ticker, the second stops the running collectors
                when (event.ordinal) {
                    0 -> {
                        // Only collectors launched after this point see the new ticker; jobs
                        // already running keep the flow they started with. notifyDataSetChanged
                        // makes the ListView redraw its rows.
                        visibilityFlow = tickerFlow(500.milliseconds)
                        adapter?.notifyDataSetChanged()
                    }

                    // cancelChildren stops every running collector but leaves the scope usable, so
                    // later launches after the next foreground event still work.
                    1 -> visibilityScope?.coroutineContext?.cancelChildren()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        // The first argument lets the adapter start a tick job per row, and the second handles a
        // selected event.
        adapter = EventViewerAdapter(
            { onTick -> launchCollector(scope = scope, onTick = onTick) },
            ::openDetail
        )
    }

    /**
     * The safe cast skips recycled views that are not ViewerEventView.
     */
    private fun recycleView(view: View) {
        (view as? ViewerEventView)?.onViewRecycled()
    }

    private fun bindEventsList() {
        binding = EventViewerActivityBinding.bind(this)
        binding?.eventsList?.adapter = adapter
        binding?.eventsList?.setRecyclerListener { view -> recycleView(view) }
    }

    /**
     * Before the first foreground event visibilityFlow is null, so the job completes at once and
     * onTick is never called.
     */
    private fun launchCollector(scope: CoroutineScope, onTick: () -> Unit): Job {
        return scope.launch {
            visibilityFlow?.collect { onTick() }
        }
    }

    /**
     * Cancelling both scopes stops list updates and row collectors before the activity is torn
     * down.
     */
    override fun onDestroy() {
        viewModel?.onCleared()
        viewScope?.cancel()
        visibilityScope?.cancel()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_IS_LOOMIT = "isLoomit"

        fun launch(
            context: Context,
            isLoomit: Boolean,
        ) {
            XMediatorLogger.info(Category.debuggingSuite) { "Creating EventViewerActivity... isLoomit: $isLoomit" }
            Intent(
                context,
                EventViewerActivity::class.java
            ).apply {
                putExtra(EXTRA_IS_LOOMIT, isLoomit)
                context.startActivity(this)
            }
        }

    }

    /**
     * Only the placement id and the isLoomit flag are passed on; the detail screen gets nothing
     * else from the event.
     */
    private fun openDetail(event: ViewerEventUI) {
        EventViewerDetailActivity.launch(this, event.placementId, isLoomit)
    }
}
