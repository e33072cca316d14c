/*
 * Describes a placement whose equality and hash use only id. Placements that differ just in
 * showLoading or focusable therefore count as equal.
 */
package com.weldedor.android.xmediator.core.internal

internal class RepositoryPlacement(
    val id: String,
    val showLoading: Boolean,
    val focusable: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        val otherPlacement = other as? RepositoryPlacement
        return id == otherPlacement?.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String = "Placement(id=$id, sl=$showLoading, foc=$focusable)"
}
