/*
 * Satisfies LayoutComponent.EmptyMapProvider by exposing the same shared o82.b value as its map.
 */
package io.didomi.sdk.config.ui

import unnamed.o82

internal class EmptyMapHolderB : LayoutComponent.EmptyMapProvider {
    override val map: Map<*, *> = o82.b
}
