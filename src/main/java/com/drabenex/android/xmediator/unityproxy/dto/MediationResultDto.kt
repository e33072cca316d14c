/*
 * Wraps per-network initialization results in an array, overriding equality and hashing to compare
 * the array's contents.
 */
package com.drabenex.android.xmediator.unityproxy.dto

data class MediationResultDto(val networks: Array<NetworkInitResultDto>) {

    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MediationResultDto

        if (!networks.contentEquals(other.networks)) return false

        return true
    }

    /**
     * Hashes the same contents that equals compares, so equal DTOs hash alike in sets and maps.
     */
    override fun hashCode(): Int {
        return networks.contentHashCode()
    }
}
