package com.weldedor.android.xmediator.core.internal

/**
 * Follows the consent values a consent platform stores on the device (see
 * ConsentPreferencesReader).
 */
internal interface ConsentReader
