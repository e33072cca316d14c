package com.weldedor.android.xmediator.core.internal

/**
 * Parses a consent string and answers whether an id is in it; null when nothing was parsed.
 */
internal interface ConsentDecoder {

    fun parse(acConsent: String?)

    fun contains(id: Int): Boolean?
}
