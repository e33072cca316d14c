/*
 * The states a fullscreen ad goes through in its FullscreenStateTracker. The controller asks for
 * Idle (nothing requested), Loading and Loaded; after those the ad is used: shown, closed (dismissed
 * or failed to show), failed to load, or destroyed.
 */
package com.weldedor.android.xmediator.core.internal

internal sealed interface TrackedState

internal object IdleState : TrackedState

internal object LoadingState : TrackedState

internal object LoadedState : TrackedState

internal object ShowingState : TrackedState

internal object ClosedState : TrackedState

internal object ErrorState : TrackedState

internal object DestroyedState : TrackedState
