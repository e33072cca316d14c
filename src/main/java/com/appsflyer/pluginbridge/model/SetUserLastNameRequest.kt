/*
 * Carries a last name for "setUserLastName"; an empty name throws IllegalArgumentException on
 * construction.
 */
package com.appsflyer.pluginbridge.model

data class SetUserLastNameRequest(
    val lastName: String
) : RpcRequest() {

    override val methodName: String = "setUserLastName"

    init {
        require(lastName.isNotEmpty()) { "lastName cannot be empty" }
    }
}
