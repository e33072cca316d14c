/*
 * The one-use life of a fullscreen ad, written from FullscreenAdController's calls: an event runs
 * its action only where it fits the current state (the state moves first, so an action may feed the
 * next event); a load or show that doesn't fit goes to one of the four callbacks the controller
 * passes, any other event that doesn't fit is dropped. With the bypass toggle (read once, when the
 * tracker is made) every event runs and the state stays as it is.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles

internal class FullscreenStateTracker(
    private val onLoadAfterUse: () -> Unit,
    private val onShowBeforeLoad: () -> Unit,
    private val onShowWhileLoading: () -> Unit,
    private val onShowAfterUse: () -> Unit,
) {
    private val bypassed = XMediatorToggles.fullscreenByPassStateMachine
    private var currentState: TrackedState = IdleState

    fun on(event: FullscreenEvent, action: () -> Unit) {
        val next: TrackedState? = synchronized(this) {
            val state = currentState
            val target = when (event) {
                FullscreenEvent.Load -> if (state == IdleState) LoadingState else null
                FullscreenEvent.Show -> if (state == LoadedState) ShowingState else null
                FullscreenEvent.Fill -> if (state == LoadingState) LoadedState else null
                FullscreenEvent.NoFill, FullscreenEvent.RequestFailed -> if (state == LoadingState) ErrorState else null
                FullscreenEvent.Dismissed, FullscreenEvent.FailedToShow -> if (state == ShowingState) ClosedState else null
                FullscreenEvent.Destroy -> if (state != DestroyedState) DestroyedState else null
            }
            if (target != null && !bypassed) currentState = target
            if (bypassed) state else target
        }
        if (next != null) {
            action()
            return
        }
        val state = synchronized(this) { currentState }
        when (event) {
            FullscreenEvent.Load -> onLoadAfterUse()
            FullscreenEvent.Show -> when (state) {
                IdleState -> onShowBeforeLoad()
                LoadingState -> onShowWhileLoading()
                else -> onShowAfterUse()
            }
            else -> Unit
        }
    }

    fun isInState(state: TrackedState): Boolean = bypassed || synchronized(this) { currentState == state }

    fun isInAnyState(vararg states: TrackedState): Boolean = bypassed || synchronized(this) { currentState in states }
}
