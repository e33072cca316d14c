/*
 * The loader's answer when no instance of the waterfall filled; the waterfall result it reports is
 * handed to the load listener with LoadError.NoFill.
 */
package com.weldedor.android.xmediator.core.internal

internal class NoFillFailure(val instance: AdPlacement)
