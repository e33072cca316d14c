/*
 * Opens HealthCheckActivity with no SDK started and checks that the screen is already finishing
 * once setup returns, so opening it early closes it instead of showing it.
 */
package com.weldedor.android.xmediator.core.debuggingsuite

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.HealthCheckActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The suite's screens without a started SDK. */
@RunWith(RobolectricTestRunner::class)
class DebuggingSuiteScreensTest {

    @Test
    fun aScreenOpenedBeforeTheSdkHasStartedFinishes() {
        assertTrue(Robolectric.buildActivity(HealthCheckActivity::class.java).setup().get().isFinishing)
    }
}
