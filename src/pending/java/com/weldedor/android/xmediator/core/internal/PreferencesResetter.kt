/*
 * Invoking an instance, as resetter(), only delegates to the store's reset.
 */
package com.weldedor.android.xmediator.core.internal

internal class PreferencesResetter(
    private val store: AdSessionStore
) {

    suspend operator fun invoke() {
        store.reset()
    }
}
