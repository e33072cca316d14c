package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds whether initialization started and its result or error; isInitialized reads it.
 */
internal class DefaultInitStateHolder : InitStateHolder {
    val state = State()

    /**
     * The initialization state: started flag, and the result or the error once known.
     */
    class State {
        val started = AtomicBoolean(false)

        @Volatile
        var result: Result? = null

        @Volatile
        var error: Throwable? = null
    }

    /**
     * A successful initialization's result.
     */
    class Result(val response: InitResponse2)
}
