package com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf

import android.os.Looper
import com.weldedor.android.xmediator.core.internal.IAFBackgroundActivityControl
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The black background activity behind in-app fullscreen ads: it signals ready once created,
 * ignores back presses, and finishes (then marks ready) when the sequence reports it is done.
 */
@RunWith(RobolectricTestRunner::class)
class IAFBackgroundActivityTest {

    @Test
    fun signalsReadyStaysOnBackAndFinishesWhenTheSequenceEnds() {
        IAFBackgroundActivityControl.reset()
        val controller = Robolectric.buildActivity(IAFBackgroundActivity::class.java).setup()
        val activity = controller.get()
        runBlocking { withTimeout(2_000) { IAFBackgroundActivityControl.awaitActivityFinished() } }

        @Suppress("DEPRECATION")
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        IAFBackgroundActivityControl.markReady()
        val deadline = System.currentTimeMillis() + 2_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(activity.isFinishing)
        // The sequence's end waits for this flag, set once the activity finished.
        assertTrue(IAFBackgroundActivity.readyFlow.value)
        controller.destroy()
    }
}
