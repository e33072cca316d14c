package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.InitResult
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds whether initialization started and its result or error; the mediation core records them
 * and isInitialized reads them.
 */
internal class DefaultInitStateHolder : InitStateHolder {
    override val state = State()

    /**
     * The initialization state: started flag, and the result or the error once known.
     */
    class State {
        val started = AtomicBoolean(false)

        @Volatile
        var result: Result? = null

        @Volatile
        var error: InitResult.Error? = null
    }

    /**
     * A successful initialization's result.
     */
    class Result(val response: InitResponse)
}
