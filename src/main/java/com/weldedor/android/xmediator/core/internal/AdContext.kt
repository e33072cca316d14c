package com.weldedor.android.xmediator.core.internal

/**
 * The context of one ad controller: its ad configuration.
 */
internal class AdContext(val configuration: AdConfiguration)
