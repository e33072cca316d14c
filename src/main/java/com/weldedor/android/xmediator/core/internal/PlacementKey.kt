/*
 * Identifies a placement by its id alone: equality and hashing ignore flag, priority, value and
 * loaded, so two keys with the same id collide in sets and maps.
 */
package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.atomic.AtomicBoolean

class PlacementKey(
    val id: String,
    val flag: AtomicBoolean,
    val priority: Int,
) {
    val lock = Any()

    @Volatile
    var value: Any? = null

    @Volatile
    var loaded = false

    override fun equals(other: Any?): Boolean {
        return this === other || (other is PlacementKey && other.id == id)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
