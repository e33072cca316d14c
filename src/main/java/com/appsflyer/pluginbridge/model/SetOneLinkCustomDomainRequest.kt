package com.appsflyer.pluginbridge.model

/** Request to set OneLink custom domains. */
data class SetOneLinkCustomDomainRequest(val domains: List<String>) : RpcRequest() {
    init {
        // At least one domain is required; entries themselves may be empty.
        require(domains.isNotEmpty()) { "domains cannot be empty" }
    }
    override val methodName: String = "setOneLinkCustomDomain"
}
