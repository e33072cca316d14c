package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative

/**
 * Repository of the ad-simulation waterfalls of the debugging suite.
 */
internal class AdSimulationWaterfallRepository
