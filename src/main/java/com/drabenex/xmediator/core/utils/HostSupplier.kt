/*
 * Holds the base URL for API requests; it can be changed at runtime and Java sees it as a static
 * member.
 */
package com.drabenex.xmediator.core.utils

public object HostSupplier {

    @JvmStatic
    public var host: String = "https://api.adservice.example/"

}
