package com.weldedor.android.xmediator.core.internal

/**
 * Receives the consent values the preferences reader reads or sees change, into the holders and
 * decoders of [state].
 */
internal class ConsentChangeListener(@JvmField val state: MediationStateProvider)
