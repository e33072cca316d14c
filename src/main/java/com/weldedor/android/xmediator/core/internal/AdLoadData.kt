/*
 * Holds a placement name and its custom properties as the data for one ad load. Equality and hash
 * use both fields, so two loads with equal values compare equal and hash alike.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.CustomProperties

class AdLoadData(
    val placement: String,
    val customProperties: CustomProperties
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdLoadData) return false

        if (placement != other.placement) return false
        if (customProperties != other.customProperties) return false

        return true
    }

    override fun hashCode(): Int {
        var result = placement.hashCode()
        result = 31 * result + customProperties.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdLoadData(placement=$placement, customProperties=$customProperties"
    }
}
