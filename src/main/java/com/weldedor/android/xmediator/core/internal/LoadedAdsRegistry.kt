package com.weldedor.android.xmediator.core.internal

/**
 * Registry of the ads loaded in this process.
 */
internal class LoadedAdsRegistry
