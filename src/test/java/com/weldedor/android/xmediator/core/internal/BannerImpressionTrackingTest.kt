/*
 * Each test attaches views to one activity's content root through show, which idles the main
 * looper so that attach and layout callbacks run before the frame is checked or its shown flow is
 * read. The tracker test shares one frame and one result list across three trackers on an
 * unconfined scope. Listener results therefore arrive synchronously, in the order the trackers are
 * driven.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A banner frame measures as not visible until it is shown in a window, as obstructed while a view
 * drawn after it covers it; the network-based tracker counts the network's impression only once the
 * frame was shown, and a banner stopped before any impression is a missing impression.
 */
@RunWith(RobolectricTestRunner::class)
class BannerImpressionTrackingTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val root = FrameLayout(activity).also { activity.setContentView(it) }

    /**
     * Every view gets a 100 by 50 layout. A FrameLayout draws later children on top, so the second
     * call in the first test places a plain View over the frame.
     */
    private fun show(view: View) {
        root.addView(view, FrameLayout.LayoutParams(100, 50))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFrameIsViewableOnlyWhenShownAndUncovered() {
        val frame = ViewabilityFrameLayout(activity)
        val area = FixedVisibleArea(1L)
        // Before show the frame has no window, so the check reports NotVisible whatever area is
        // passed.
        assertEquals(NotVisible, frame.check(area))
        show(frame)
        assertEquals(NotObstructed, frame.check(area))
        show(View(activity))
        assertEquals(Obstructed, frame.check(area))
        // The obstruction description begins with the covering view's simple class name, which is
        // View here.
        assertTrue(frame.obstructingViewInfo!!.startsWith("View"))
    }

    @Test
    fun aFrameRemovedFromItsWindowIsNoLongerShown() {
        val frame = ViewabilityFrameLayout(activity)
        show(frame)
        assertEquals(ViewVisibilityState.Shown, frame.beingShownFlow.value)
        root.removeView(frame)
        assertEquals(ViewVisibilityState.NotShown, frame.beingShownFlow.value)
    }

    @Test
    fun theNetworkImpressionCountsOnceTheFrameWasShown() {
        val frame = ViewabilityFrameLayout(activity)
        val results = mutableListOf<ImpressionResult>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val tracker = BannerImpressionTracker(scope, frame, "p")
        tracker.addListener { results += it }
        // A reset before the frame was ever shown produces no result at all, not even a
        // missing-impression error.
        tracker.reset()
        assertEquals(emptyList<ImpressionResult>(), results)

        val shownTracker = BannerImpressionTracker(scope, frame, "p")
        shownTracker.addListener { results += it }
        show(frame)
        // After show, reset reports the network's success. The stop that follows adds nothing,
        // since the expected list holds only one success.
        shownTracker.reset()
        shownTracker.stop()
        val missed = BannerImpressionTracker(scope, frame, "p")
        missed.addListener { results += it }
        // A tracker stopped without ever reaching reset yields MissingImpressionError, even though
        // the frame is still attached and shown.
        missed.stop()
        assertEquals(listOf(ImpressionResultSuccess, MissingImpressionError), results)
    }
}
