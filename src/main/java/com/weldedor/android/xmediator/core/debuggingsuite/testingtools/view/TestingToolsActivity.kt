/*
 * Shows one button per available testing tool in a LinearLayout container, but only after the SDK
 * is confirmed initialized. onCreate first creates the view model, which loads the tools. It then
 * collects the view model's state flow on a main-thread scope and rebuilds the buttons on each
 * emission. The binding caches the container lookup, and onDestroy clears the view model and
 * cancels the scope. launch in the companion object is the entry point that opens the screen.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.testingtools.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain.TestingToolsService
import com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain.action.GetAvailableTools
import com.weldedor.android.xmediator.core.debuggingsuite.utils.checkSdkInitializedOrFinish
import com.weldedor.android.xmediator.core.debuggingsuite.utils.configureActionBar
import com.weldedor.android.xmediator.core.debuggingsuite.utils.toPx
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class TestingToolsActivity : Activity() {

    private var viewModel: TestingToolsViewModel? = null
    private var scope: CoroutineScope? = null
    private var binding: TestingToolsActivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the SDK is not initialized, the helper finishes the activity and returns false.
        // viewModel, scope and binding then stay null, which is why every later use goes through
        // null-safe calls.
        if (checkSdkInitializedOrFinish()) {
            setContentView(R.layout.com_weldedor_layout_activity_testing_tools)
            viewModel = TestingToolsViewModel(GetAvailableTools(ServiceLocator.testingToolsService))
            // This scope belongs to the activity and is cancelled in onDestroy, which is the only
            // thing that ends the collection below. It runs on Main: the collection adds views.
            scope = CoroutineScope(CoroutineDispatchers().mainDispatcher.value)
            // This must run after setContentView, otherwise the lookup has no layout to search.
            binding = TestingToolsActivityBinding.bind(this)
            scope?.launch {
                // testingTools is a StateFlow, so the collector first receives the current list
                // and afterwards only changed values. The flow never completes by itself.
                viewModel?.testingTools?.collect { testingTools ->
                    binding?.toolsContainer?.removeAllViews()
                    testingTools.forEach { testingTool ->
                        val button =
                            Button(ContextThemeWrapper(this@TestingToolsActivity, R.style.DebuggingSuiteTheme_Button), null, 0).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    // 16 is in dp and is converted with the system density; at
                                    // density 2.0 the margin is 32 px.
                                    bottomMargin = 16.toPx()
                                }
                                textAlignment = View.TEXT_ALIGNMENT_CENTER
                                isAllCaps = true
                                setText(testingTool.displayNameResource)
                                setOnClickListener(TestingToolClickListener(0, testingTool, this@TestingToolsActivity))
                            }
                        binding?.toolsContainer?.addView(button)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The view model is cleared and the collection is stopped before the framework teardown in
        // super.onDestroy runs.
        viewModel?.onCleared()
        scope?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title, up arrow and bar colours are applied each time the
        // activity comes to the front.
        configureActionBar(R.string.com_weldedor_string_testing_tools)
    }

    class TestingToolsActivityBinding private constructor(val toolsContainer: LinearLayout) {
        companion object {
            /**
             * Looks the container up once. If the layout has no toolsContainer id, findViewById
             * returns null, and passing it to the non-null property throws.
             */
            fun bind(activity: TestingToolsActivity): TestingToolsActivityBinding =
                with(activity) {
                    TestingToolsActivityBinding(
                        toolsContainer = findViewById(R.id.toolsContainer),
                    )
                }
        }
    }

    companion object {
        /**
         * Logs at info level, then starts this activity with an explicit intent from the given
         * context.
         */
        fun launch(context: Context) {
            XMediatorLogger.info(Category.debuggingSuite) { "Creating TestingToolsActivity..." }
            context.startActivity(Intent(context, TestingToolsActivity::class.java))
        }
    }
}
