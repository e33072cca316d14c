/*
 * Each tier check sets the shadow ActivityManager's total memory in bytes (MiB times 1,048,576)
 * and its low-RAM flag. It then builds a new monitor and reads the tier from its snapshot.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.ActivityManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The device RAM tier in the memory snapshot: low up to 2 GiB or on a low-RAM device, mid up to
 * 4 GiB, high above.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceMemoryMonitorTest {

    private fun tierFor(totalMb: Long, lowRamDevice: Boolean): String {
        val application = RuntimeEnvironment.getApplication()
        val activityManager = shadowOf(application.getSystemService(ActivityManager::class.java))
        activityManager.setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = totalMb * 1_048_576L })
        activityManager.setIsLowRamDevice(lowRamDevice)
        return DeviceMemoryMonitor(application).getMemorySnapshot().deviceRamTier
    }

    @Test
    fun tiersFollowTotalMemoryAndTheLowRamFlag() {
        // The bounds are inclusive. Exactly 2048 MiB is still low and exactly 4096 is still mid,
        // while one MiB more moves up a tier. The low-RAM flag forces low even at 8192.
        assertEquals("low", tierFor(2048, false))
        assertEquals("mid", tierFor(2049, false))
        assertEquals("mid", tierFor(4096, false))
        assertEquals("high", tierFor(4097, false))
        assertEquals("low", tierFor(8192, true))
    }
}
