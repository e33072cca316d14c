/*
 * A log message that builds its text from the caught exception's string form only when invoked.
 */
package com.drabenex.xmediator.core.api

internal class BannerExceptionMessage(private val exception: Throwable) : () -> String {

    override fun invoke() = "Banner exception caught: $exception"
}
