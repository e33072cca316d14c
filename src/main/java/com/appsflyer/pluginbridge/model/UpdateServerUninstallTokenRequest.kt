/*
 * Carries a token for "updateServerUninstallToken"; an empty token throws IllegalArgumentException
 * when constructed.
 */
package com.appsflyer.pluginbridge.model

data class UpdateServerUninstallTokenRequest(
    val token: String
) : RpcRequest() {

    override val methodName: String = "updateServerUninstallToken"

    init {
        require(token.isNotEmpty()) { "token cannot be empty" }
    }
}
