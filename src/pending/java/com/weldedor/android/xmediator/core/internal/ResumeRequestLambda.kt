/*
 * Passes the placement and show details to the reporter's loader, with trackingHash as its url
 * argument, and returns the load result.
 */
package com.weldedor.android.xmediator.core.internal

object ResumeRequestLambda {
    suspend operator fun invoke(
        eventReporter: EventReporter,
        adPlacement: WaterfallCondition,
        showDetails: ShowDetails,
        trackingHash: String,
    ) = run {
        eventReporter.loader.load(
            adPlacement,
            showDetails,
            url = trackingHash,
        )
    }
}
