package com.weldedor.android.xmediator.core.internal

/**
 * Makes session ids from the uuid generator.
 */
internal class SessionIdGenerator(internal val uuidGenerator: UuidGenerator) {
    fun generate(): String = uuidGenerator.generate()
}
