/*
 * Carries a first name for "setUserFirstName"; an empty name throws IllegalArgumentException on
 * construction.
 */
package com.appsflyer.pluginbridge.model

data class SetUserFirstNameRequest(
    val firstName: String
) : RpcRequest() {

    override val methodName: String = "setUserFirstName"

    init {
        require(firstName.isNotEmpty()) { "firstName cannot be empty" }
    }
}
