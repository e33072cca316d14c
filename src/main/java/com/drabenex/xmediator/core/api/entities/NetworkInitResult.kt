/*
 * One network's init outcome, built from an adapter's Either result.
 */
package com.drabenex.xmediator.core.api.entities

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadErrorMapper

/**
 * Init result of one network.
 */
sealed class NetworkInitResult(val name: String) {

    class Success(name: String) : NetworkInitResult(name)

    class Failure(name: String, val error: InstanceError) : NetworkInitResult(name)

    companion object {
        /**
         * The success value is ignored; an error becomes an InstanceError through
         * AdapterLoadErrorMapper, the same error type instance failures use.
         */
        fun create(name: String, result: Either<AdapterLoadError, *>): NetworkInitResult = when (result) {
            is Either.Success -> Success(name)
            is Either.Error -> Failure(name, AdapterLoadErrorMapper.toInstanceError(result.error))
        }
    }
}
