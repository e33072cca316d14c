package com.weldedor.android.xmediator.core.internal

/**
 * Stores the initialization state; ServiceLocator uses the DataStore implementation.
 */
internal interface InitStateStorage
