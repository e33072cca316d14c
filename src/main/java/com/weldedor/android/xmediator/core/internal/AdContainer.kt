package com.weldedor.android.xmediator.core.internal

/**
 * The view tree an ad is shown in.
 */
internal interface AdContainer
