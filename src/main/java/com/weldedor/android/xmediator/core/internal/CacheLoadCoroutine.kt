/*
 * Updates the candidate's load info first, then closes the ad for the placement id of its group.
 */
package com.weldedor.android.xmediator.core.internal

internal suspend fun loadCachedCandidate(adLoader: AdRepository, request: AdCandidate) {
    request.updateLoadInfo()
    adLoader.closeAd(request.group.placementId)
}
