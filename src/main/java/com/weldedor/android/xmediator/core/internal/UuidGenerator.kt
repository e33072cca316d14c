package com.weldedor.android.xmediator.core.internal

import java.util.UUID

/**
 * Makes random UUID strings.
 */
internal class UuidGenerator {
    fun generate(): String = UUID.randomUUID().toString()
}
