/*
 * Shows a black full-screen frame that swallows taps, and on its first creation completes the
 * shared readyDeferred so that a waiting coroutine can go on. onCreate installs the back-press
 * callback and the frame. onPostCreate signals readiness only when there is no saved state, then
 * starts an IafBackgroundActivityCollector for this activity on Dispatchers.Default. onDestroy
 * cancels that job. The companion's flows and deferred are shared by every instance.
 */
package com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.weldedor.android.xmediator.core.internal.IafBackPressedCallback
import com.weldedor.android.xmediator.core.internal.IafBackgroundActivityCollector
import com.weldedor.android.xmediator.core.internal.LazyLogger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

internal class IAFBackgroundActivity : ComponentActivity() {
    private var launchedJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LazyLogger.info(TAG, ::createTag)
        onBackPressedDispatcher.addCallback(IafBackPressedCallback())
        val frame = FrameLayout(this).apply {
            setBackgroundColor(Color.BLACK)
            // Being clickable and focusable, the frame consumes touches and key focus itself, so a
            // tap only reaches onFrameClick, which logs a warning.
            isClickable = true
            isFocusable = true
            setOnClickListener { onFrameClick(it) }
        }
        setContentView(frame)
    }

    override fun onDestroy() {
        launchedJob?.cancel()
        launchedJob = null
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // A recreated activity has non-null saved state, so readiness is signalled only on the
        // first creation; if readyDeferred is null, nothing is completed.
        if (savedInstanceState == null) {
            // The activity is ready, signal the waiting coroutine
            LazyLogger.info(TAG, ::readyLogMessage)
            readyDeferred?.complete(Unit)
        }

        // A new scope is made on each creation; the job is kept only so that onDestroy can cancel
        // it.
        launchedJob = CoroutineScope(Dispatchers.Default).launch {
            IafBackgroundActivityCollector(
                activity = this@IAFBackgroundActivity
            ).run()
        }
    }

    companion object {
        private const val TAG = "IAFBackgroundActivity"

        val visibleFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
        val readyFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
        var readyDeferred: CompletableDeferred<Unit>? = null

        private fun createTag() = "onCreate"
        private fun clickTag() = "#onClick()"
        private fun readyLogMessage() = "first time created, signal ready"

        fun onFrameClick(v: View?) {
            LazyLogger.warning(TAG, ::clickTag)
        }
    }
}
