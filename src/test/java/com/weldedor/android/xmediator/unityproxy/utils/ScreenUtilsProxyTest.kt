/*
 * Checks ScreenUtilsProxy under Robolectric device qualifiers: the density comes from the dpi
 * bucket, and tablet detection comes from the smallest width.
 */
package com.weldedor.android.xmediator.unityproxy.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * What Unity asks about the screen: the dp-to-pixel scale, and tablet by smallest width.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenUtilsProxyTest {

    @Test
    @Config(qualifiers = "sw360dp-xhdpi")
    fun phoneAtXhdpi() {
        val context = RuntimeEnvironment.getApplication()
        // xhdpi is 320 dpi, twice the 160 baseline, so 2.0 is expected; a smallest width of 360 dp
        // is expected to count as a phone.
        assertEquals(2.0f, ScreenUtilsProxy.getScreenDensity(context))
        assertFalse(ScreenUtilsProxy.isTablet(context))
    }

    @Test
    @Config(qualifiers = "sw600dp-land-mdpi")
    fun tabletFromSmallestWidthInEitherOrientation() {
        val context = RuntimeEnvironment.getApplication()
        // mdpi gives 1.0; sw600dp in landscape is expected to be a tablet, since the smallest
        // width does not depend on orientation.
        assertEquals(1.0f, ScreenUtilsProxy.getScreenDensity(context))
        assertTrue(ScreenUtilsProxy.isTablet(context))
    }
}
