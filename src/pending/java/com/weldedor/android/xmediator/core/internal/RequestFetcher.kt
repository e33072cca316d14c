/*
 * Loads an ad for a placement through the router's ad loader, passing the base URL as the V2
 * endpoint.
 */
package com.weldedor.android.xmediator.core.internal

private suspend fun fetchRequest(configRouter: ConfigRouter, adPlacement: AdPlacement, showDetails: ShowDetails, adBaseUrl: String): Any? {
    val adLoader = configRouter.adLoader
    return adLoader.load(adPlacement, showDetails, endpointV2Url = adBaseUrl)
}
