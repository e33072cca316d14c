package com.weldedor.android.xmediator.core.internal

/**
 * The value buffer an IAF repository is given (AdUnitRegistry makes one per repository) and passes
 * to its promise factory; no member of it is read.
 */
internal class ValueBuffer
