/*
 * Wraps a string marker that names a log category. The companion holds fixed instances: default is
 * public and the others are internal, while JvmName pins the Java getter names of some of them.
 */
package com.drabenex.xmediator.core.utils.logging

@JvmInline
value class Category(val marker: String) {

    companion object {
        private val DEFAULT = Category("DEFAULT")

        private val PREBID = Category("PREBID")

        private val BANNER = Category("BANNER")

        private val INTERSTITIAL = Category("INTERSTITIAL")

        private val REWARDED = Category("REWARDED")

        private val APPOPEN = Category("APPOPEN")

        private val NATIVE = Category("NATIVE")

        @get:JvmName("getDefault")
        val default = DEFAULT

        internal val prebid = PREBID

        @get:JvmName("getBanner")
        internal val banner = BANNER

        internal val interstitial = INTERSTITIAL

        internal val rewarded = REWARDED

        internal val appOpen = APPOPEN

        @get:JvmName("getNative")
        internal val native = NATIVE
    }
}
