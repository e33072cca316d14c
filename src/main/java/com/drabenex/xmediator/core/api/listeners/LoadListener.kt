package com.drabenex.xmediator.core.api.listeners

import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.PrebiddingResults

/**
 * Hears how a load of one ad went: the prebid round, then either the fill or the failure. A
 * failure carries the waterfall's result when the waterfall ran (no fill), null otherwise.
 */
interface LoadListener {

    fun onPrebiddingFinished(results: PrebiddingResults)

    fun onLoaded(result: LoadResult)

    fun onFailedToLoad(error: LoadError, result: LoadResult?)
}
