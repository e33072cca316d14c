/*
 * The callback the retry timer runs after a failed load to reload this banner.
 */
package com.drabenex.xmediator.core.api

internal class BannerRetryReference(val banner: Banner) : () -> Unit {

    override fun invoke() = banner.retry()
}
