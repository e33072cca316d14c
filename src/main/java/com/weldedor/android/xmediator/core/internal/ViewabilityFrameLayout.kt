package com.weldedor.android.xmediator.core.internal

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The frame a banner's ad view is shown in, the view its viewability is measured on: how much of
 * it is on screen, whether a view drawn above it covers it, and whether it is being shown
 * (attached and visible). ViewVisibilityChecker and DefaultViewabilityChecker were its other names.
 */
internal open class ViewabilityFrameLayout(context: Context) : FrameLayout(context), Viewable {

    private val shownState = MutableStateFlow(ViewVisibilityState.NotShown)

    override val beingShownFlow: StateFlow<ViewVisibilityState> = shownState.asStateFlow()

    /**
     * The view that covered this frame at the last check, as its class name and id, or null.
     */
    var obstructingViewInfo: String? = null
        private set

    override fun check(area: VisibleArea): VisibilityState {
        obstructingViewInfo = null
        val visible = Rect()
        if (!isShown || !getGlobalVisibleRect(visible)) return NotVisible
        val minimumPixels = when (area) {
            is FixedVisibleArea -> area.pixels
        }
        val visiblePixels = visible.width().toLong() * visible.height()
        if (visiblePixels < minimumPixels) return NotVisible
        val covering = findCoveringView(visible)
        obstructingViewInfo = covering?.let { "${it.javaClass.simpleName}(id=${it.id})" }
        return if (covering == null && visiblePixels >= width.toLong() * height) NotObstructed else Obstructed
    }

    /**
     * The first shown view drawn after this frame's branch, at any level up the tree, that
     * overlaps [bounds].
     */
    private fun findCoveringView(bounds: Rect): View? {
        var branch: View = this
        var parent = branch.parent as? ViewGroup
        val candidate = Rect()
        while (parent != null) {
            for (index in parent.indexOfChild(branch) + 1 until parent.childCount) {
                val sibling = parent.getChildAt(index)
                if (sibling.isShown && sibling.getGlobalVisibleRect(candidate) && Rect.intersects(bounds, candidate)) {
                    return sibling
                }
            }
            branch = parent
            parent = parent.parent as? ViewGroup
        }
        return null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateShownState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        shownState.value = ViewVisibilityState.NotShown
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateShownState()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        updateShownState()
    }

    private fun updateShownState() {
        shownState.value = if (isAttachedToWindow && isShown) ViewVisibilityState.Shown else ViewVisibilityState.NotShown
    }
}
