/*
 * Builds the display values for one instance row from an instance result and a mediation-network
 * mapping: names with their visibility flags, image name, status, latency and eCPM text. Loaded
 * AdInstance results take names, latency and eCPM from the instance itself, while
 * ConfiguredInstance results take them from the mapping and the configuration.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.detail

import android.view.View
import com.weldedor.android.xmediator.core.internal.AdInstance
import com.weldedor.android.xmediator.core.internal.ConfiguredInstance
import com.weldedor.android.xmediator.core.internal.InstanceResult
import com.weldedor.android.xmediator.core.internal.MediationNetworkMapping
import com.weldedor.android.xmediator.core.internal.MediationPartner
import java.util.Locale

internal data class ViewerEventInstanceUI(
    val mediationName: String,
    val mediationNameVisibility: Int,
    val adNetworkName: String,
    val adNetworkNameVisibility: Int,
    val imageName: String,
    val statusText: String,
    val statusColor: Int,
    val latencyText: String,
    val ecpm: String
) {
    companion object {
        fun from(instanceResult: InstanceResult, mapping: MediationNetworkMapping): ViewerEventInstanceUI {
            // A ConfiguredInstance gets a network name only when its partner is X3M; otherwise it
            // is null, which hides the network label.
            val (mediationName, adNetwork) = when (instanceResult) {
                is AdInstance -> Pair(
                    instanceResult.mediation.name,
                    instanceResult.adNetworkName()
                )

                is ConfiguredInstance -> Pair(
                    mapping.name,
                    if (instanceResult.configuration.partner == MediationPartner.X3M) instanceResult.configuration.let {
                        // Uses the mapped display name, falling back to the raw network name when
                        // the mapping has no entry.
                        mapping.networks[it.networkName] ?: it.networkName
                    } else null
                )
            }
            // An empty mediation name hides its label; a null or empty network name becomes "" and
            // is hidden too.
            return ViewerEventInstanceUI(
                mediationName,
                visibility(mediationName.isNotEmpty()),
                adNetwork ?: "",
                visibility(!adNetwork.isNullOrEmpty()),
                instanceResult.instanceConfiguration().networkName,
                instanceResult.toStatusText(),
                instanceResult.toStatusColor(),
                // Only a loaded instance carries a latency; any other shows an empty label.
                when (instanceResult) {
                    is AdInstance -> instanceResult.latency.toString()
                    else -> ""
                },
                String.format(
                    Locale.ENGLISH, "%3.2f", when (instanceResult) {
                        is AdInstance -> instanceResult.ecpm
                        else -> instanceResult.instanceConfiguration().ecpm
                    }
                )
            )
        }

        /**
         * GONE, unlike INVISIBLE, also frees the view's space in the layout.
         */
        private fun visibility(value: Boolean): Int {
            return if (value) View.VISIBLE else View.GONE
        }
    }
}
