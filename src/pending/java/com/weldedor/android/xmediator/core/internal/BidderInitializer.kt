/*
 * Initializes one client bidder network and turns its configured bid slots into bid requests. It
 * looks up the network class, initializes it with the request parameters plus the bid slots, and
 * times only that initialize call. A failed lookup, a network that isn't a ClientBidderNetwork, or
 * missing bid slots yields a single InvalidClassname error result. Otherwise, each slot under the
 * context's slot key yields one requestBid result.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import com.drabenex.xmediator.core.api.entities.InstanceError
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.prebid.adapters.ClientBidderNetwork
import java.lang.ref.WeakReference
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class BidderInitializer(
    private val initializerContext: BidderInitializerContext,
    private val bidRequestContext: BidRequestContext
) {

  suspend fun initialize(): List<BidSlotResult> {
    val classInstance = initializerContext.configRepository.getNetwork(bidRequestContext.className)
    val (initDurationMs, bidderNetwork) = if (classInstance is Either.Success) {
      val clock = initializerContext.clock
      val startTime = clock.now()
      val loadedNetwork = classInstance.value
      val extraParameters = mutableMapOf<String, Any>()
      // Bid slots are passed under the "bid_slots" key alongside the request parameters, and if a
      // parameter has the same key the bid slots win.
      bidRequestContext.bidSlots?.let { extraParameters.putAll(mapOf("bid_slots" to it)) }
      val initParams = InitParams(
          bidRequestContext.className,
          bidRequestContext.name,
          bidRequestContext.parameters.toMap() + extraParameters
      )
      val application = initializerContext.application
      val activityRef = WeakReference<Activity?>(initializerContext.activityProvider.provide())
      // The initialization result itself is not used here, only the time it took
      loadedNetwork.initialize(initParams, application, activityRef)
      // The clock difference is read as milliseconds; for example, readings 1200 and 1450 give
      // 250.
      val initDuration = (clock.now() - startTime).toDuration(DurationUnit.MILLISECONDS)
      val network = loadedNetwork.network
      if (network is ClientBidderNetwork) {
        initDuration.inWholeMilliseconds to network
      } else {
        0L to null
      }
    } else {
      0L to null
    }

    val bidSlots = bidRequestContext.bidSlots
    if (bidderNetwork == null || bidSlots == null) {
      val id = bidRequestContext.id
      val name = bidRequestContext.name
      // With no slots configured, the error result carries no slot.
      val firstSlot = bidSlots?.values?.flatten()?.firstOrNull()
      return listOf(
          BidSlotResult(
              BidSlotInfo(id, name, firstSlot),
              InstanceError.InvalidClassname.error(),
              Duration.ZERO
          )
      )
    }

    // Groups under any other key are dropped. Each remaining group builds one BidSlotGroup, so all
    // of its slots share the same bidder, request and init time.
    return bidSlots
        .filter { (key, _) ->
          key == initializerContext.slotKey
        }
        .values
        .flatMap { slots ->
          val group = BidSlotGroup(slots, bidRequestContext, bidderNetwork, initDurationMs)
          slots.map { slot ->
            initializerContext.requestBid(group.bidder, slot, group.request, group.initDurationMs)
          }
        }
  }
}
