package com.weldedor.android.xmediator.core.internal

/**
 * Holds the state of the SDK initialization; ServiceLocator uses the default implementation.
 */
internal interface InitStateHolder {
    val state: DefaultInitStateHolder.State
}
