/*
 * Shows an image fetched from a URL through the shared ImageDownloader. Each value the download
 * flow emits is set on the main dispatcher: a bitmap becomes the picture, and null becomes a
 * not-supported placeholder. Only the latest load is kept, and a new URL, detaching from the
 * window or onViewRecycled cancels it.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.ImageDownloader
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class RemoteImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ImageView(context, attrs, defStyleAttr, defStyleRes) {
    private var pendingJob: Job? = null

    private val imageDownloader: ImageDownloader = ServiceLocator.imageDownloader
    /**
     * Only the latest load is tracked, so each view runs at most one download. On Main: the
     * image is set on the view.
     */
    private val scope = CoroutineScope(CoroutineDispatchers().mainDispatcher.value)

    /**
     * Lets the owner cancel the load explicitly, for example when the view is reused for another
     * item, so an older result cannot overwrite the next one.
     */
    fun onViewRecycled() {
        pendingJob?.cancel()
        pendingJob = null
    }

    init {
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            // Reattaching does not restart the cancelled load; the view keeps whatever image it
            // had at that point.
            override fun onViewDetachedFromWindow(v: View) {
                cancelPendingJobs()
            }
        })
    }

    private fun cancelPendingJobs() {
        pendingJob?.cancel()
        pendingJob = null
    }

    fun setImageUrl(url: String) {
        pendingJob?.cancel()
        pendingJob = null

        // Clears the old picture first, so an earlier image is not shown while the new URL loads.
        setImageDrawable(null)

        pendingJob = scope.launch {
            // The flow may emit more than once, and each emission replaces the drawable currently
            // shown.
            imageDownloader.getImage(url).collect { image ->
                if (image != null) setImageBitmap(image)
                else setImageResource(R.drawable.com_weldedor_drawable_baseline_image_not_supported)
            }
        }
    }
}
