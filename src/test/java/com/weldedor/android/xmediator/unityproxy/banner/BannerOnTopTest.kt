package com.weldedor.android.xmediator.unityproxy.banner

import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A banner the game's views were added over is moved back to the top on the next layout pass;
 * one already on top, or detached, is left as it is.
 */
@RunWith(RobolectricTestRunner::class)
class BannerOnTopTest {

    @Test
    fun overlappedBannerIsBroughtToTheTopOnLayout() {
        val context = RuntimeEnvironment.getApplication()
        val root = FrameLayout(context)
        val banner = View(context)
        root.addView(banner)
        val gameView = View(context)
        root.addView(gameView)

        BannerOnTopHierarchyLayoutChangeListener(banner).onLayoutChange(root, 0, 0, 1, 1, 0, 0, 0, 0)

        assertSame(banner, root.getChildAt(root.childCount - 1))
        assertEquals(2, root.childCount)
    }

    @Test
    fun detachedBannerIsLeftAlone() {
        val banner = View(RuntimeEnvironment.getApplication())
        banner.ensureIsOnTop()
        assertEquals(null, banner.parent)
    }
}
