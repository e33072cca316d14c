package com.drabenex.xmediator.core.domain.mediation

/**
 * A value handed to an adapter that says whether it changed since the adapter last heard of it.
 */
sealed class MediationAdapterProperty<out T> {

    data class Updated<out T>(val value: T) : MediationAdapterProperty<T>()

    object Unchanged : MediationAdapterProperty<Nothing>()
}
