/*
 * Keeps networks in a list held in memory, adding or replacing them by id on save and returning
 * them sorted by lowercase name.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.infrastructure

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.NetworkRepository
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.Network

class InMemoryNetworkRepository : NetworkRepository {
    private val networks = arrayListOf<Network>()

    override fun list(): List<Network> {
        return networks.sortedBy { it.name.lowercase() }.toList()
    }

    override fun listById(ids: List<String>): List<Network> {
        return networks.filter { ids.contains(it.id) }.sortedBy { it.name.lowercase() }.toList()
    }

    /**
     * An incoming network whose id is already stored overwrites that entry in place; otherwise it
     * is appended, so repeated ids within one call keep the last.
     */
    override fun save(networks: List<Network>) {
        networks.forEach { network ->
            val index = this.networks.indexOfFirst { it.id == network.id }
            if (index != -1) {
                this.networks[index] = network
            } else {
                this.networks.add(network)
            }
        }
    }
}
