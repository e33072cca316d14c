/*
 * Builds a full-screen inspector panel that lists ad repository configurations by ad format, and
 * lets the user pop a cached ad, edit its eCPM and priority, or show it. The view model is built
 * from ServiceLocator services and publishes configurations as a flow. While the view is attached,
 * that flow is collected on the main dispatcher and each list goes to the adapter. The adapter's
 * click callbacks route back into view model calls. Removing the view from its parent detaches it,
 * which stops collection and clears the view model.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.AdRepositoryInspectorDataProviderDefault
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.ConfigInfo
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.presentation.AdRepositoryInspectorViewModel
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.adapter.AdRepositoryInspectorAdapter
import com.weldedor.android.xmediator.core.debuggingsuite.main.view.widget.X3MToolbar
import com.weldedor.android.xmediator.core.internal.AdSpaceUtils
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
internal class AdRepositoryInspectorScreen(private val activity: Activity) : LinearLayout(activity) {

    private val adapter = AdRepositoryInspectorAdapter()
    /**
     * The view model and its data provider each get their own SupervisorJob scope, on the default
     * and unconfined dispatchers. These scopes are made once per screen instance, not on each
     * attach.
     */
    private val viewModel: AdRepositoryInspectorViewModel = AdRepositoryInspectorViewModel(
        dataProvider = AdRepositoryInspectorDataProviderDefault(
            adCacheServiceFactory = ServiceLocator.adapterFactory,
            adRepositoryFillerServiceFactory = ServiceLocator.adRepositoryFactory,
            placementRepository = ServiceLocator.placementRepository,
            coroutineScope = CoroutineScope(SupervisorJob() + CoroutineDispatchers().unconfinedDispatcher.value),
        ),
        scope = CoroutineScope(SupervisorJob() + CoroutineDispatchers().defaultDispatcher.value),
        metricsProvider = ServiceLocator.adRepositoryMetrics
    )
    /**
     * Null while detached; replaced on each attach.
     */
    private var scope: CoroutineScope? = null

    init {
        orientation = VERTICAL
        // Being clickable makes this overlay take touches, so they do not reach the activity
        // content beneath it.
        isClickable = true
        fitsSystemWindows = true
        // Inflation must come before setupToolbar and the recycler setup, because the toolbar and
        // recyclerView getters find those views by id in the inflated layout.
        inflate(context, R.layout.com_weldedor_layout_ad_repository_inspector, this)
        context.getColor(R.color.com_weldedor_color_loomit_background)
            .also(::setBackgroundColor)

        setupToolbar()

        recyclerView.layoutManager = LinearLayoutManager(context)
        // With no item animator, a section toggle's notifyItemChanged rebinds the card in place
        // without a change animation.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        setupListeners()
    }

    private fun setupToolbar() {
        toolbar.setNavigationAction(::removeFromParent)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new scope is created on every attach and cancelled on detach, so the list is collected
        // only while this view is on screen, on Main: it fills the list.
        scope = CoroutineScope(CoroutineDispatchers().mainDispatcher.value)
        // Loading and auto refresh start on every attach, pairing with the onCleared call on
        // detach.
        viewModel.loadData()
        viewModel.startAutoRefresh()

        scope?.launch {
            viewModel.configurations.collect { configs ->
                adapter.submitList(configs)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops the configuration collection before the view model is cleared.
        scope?.cancel()
        scope = null
        viewModel.onCleared()
        super.onDetachedFromWindow()
    }

    private fun setupListeners() {
        adapter.onPopClick = { configInfo ->
            viewModel.popCache(configInfo.type)
        }
        adapter.onEditClick = { configInfo ->
            showEditDialog(configInfo)
        }
        adapter.onShowClick = { configInfo ->
            viewModel.showAd(activity, configInfo.type)
        }
    }

    /**
     * Removing the view triggers onDetachedFromWindow. If the parent is not a ViewGroup, nothing
     * happens.
     */
    private fun removeFromParent() {
        (parent as? ViewGroup)?.removeView(this)
    }

    private fun showEditDialog(configInfo: ConfigInfo) {
        val dialogView = inflate(context, R.layout.com_weldedor_layout_ad_repository_edit_dialog, null)
        val dialogTitle = dialogView.findViewById<TextView>(R.id.editDialogLabel)
        val ecpmInput = dialogView.findViewById<EditText>(R.id.ecpmInput)
        val priorityInput = dialogView.findViewById<EditText>(R.id.priorityInput)

        // getAdSpaceLabel is called inside with(AdSpaceUtils), which brings that object's
        // extension members into scope.
        dialogTitle.text = "Edit eCPM and Priority for ${with(AdSpaceUtils) { configInfo.type.getAdSpaceLabel() }}"

        // Apply reads both fields only when pressed, and either button closes the dialog, as
        // AlertDialog does by default.
        AlertDialog.Builder(context)
            .setTitle("Edit Ad")
            .setView(dialogView)
            .setPositiveButton("Apply") { _, _ ->
                applyEdit(ecpmInput, priorityInput, configInfo)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun applyEdit(
        ecpmInput: EditText,
        priorityInput: EditText,
        configInfo: ConfigInfo
    ) {
        // Both values must parse. An eCPM of "2.5" gives 2.5f and a priority of "3" gives 3. A
        // priority of "3.5" or an empty field gives null, which shows the error dialog after the
        // edit dialog has already closed.
        val newEcpm = ecpmInput.text.toString().toFloatOrNull()
        val newPriority = priorityInput.text.toString().toIntOrNull()
        if (newEcpm == null || newPriority == null) {
            AlertDialog.Builder(context)
                .setTitle("Invalid Input")
                .setMessage("Please enter valid numbers for eCPM and Priority")
                .setPositiveButton("OK", null)
                .show()
            return
        } else {
            viewModel.popEditAd(configInfo.type, newEcpm, newPriority)
        }
    }

    /**
     * Looked up by id on each access rather than cached.
     */
    private val recyclerView: RecyclerView
        get() = findViewById(R.id.recyclerView)

    private val toolbar: X3MToolbar
        get() = findViewById(R.id.toolbar)

    companion object {
        fun showIn(activity: Activity) {
            // Adds the screen over the activity's current content at full width and height.
            activity.addContentView(
                AdRepositoryInspectorScreen(activity),
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
        }
    }
}
