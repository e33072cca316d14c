package com.weldedor.android.xmediator.core.internal

/**
 * Loads adapter classes for [AdapterProvider].
 */
internal class AdapterClassLoader
