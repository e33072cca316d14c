package com.weldedor.android.xmediator.core.internal

/**
 * Registry of ad show states.
 */
internal class ShowStateRegistry
