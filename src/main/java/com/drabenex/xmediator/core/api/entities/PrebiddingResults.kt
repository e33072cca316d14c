/*
 * The prebid outcomes handed to LoadListener.onPrebiddingFinished.
 */
package com.drabenex.xmediator.core.api.entities

data class PrebiddingResults(val results: List<PrebidResult>)
