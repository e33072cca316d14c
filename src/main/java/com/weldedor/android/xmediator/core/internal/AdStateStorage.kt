package com.weldedor.android.xmediator.core.internal

/**
 * Persistent storage of ad state; ServiceLocator uses a DataStore-backed implementation.
 */
internal interface AdStateStorage
