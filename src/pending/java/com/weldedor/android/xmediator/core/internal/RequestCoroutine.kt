/*
 * Loads an ad request through the router's adLoader, passing the instance as ad extras along with
 * the keywords.
 */
package com.weldedor.android.xmediator.core.internal

private suspend fun ConfigRouter.requestAd(
    adPlacementEntity: AdPlacement,
    instanceEntity: AdInstance,
    keywords: List<String?>,
): AdRequest {
    return adLoader.load(adPlacementEntity, keywords = keywords, adExtras = instanceEntity)
}
