/*
 * Carries an email for "setUserEmail"; an empty email throws IllegalArgumentException at
 * construction.
 */
package com.appsflyer.pluginbridge.model

data class SetUserEmailRequest(
    val email: String
) : RpcRequest() {

    override val methodName: String = "setUserEmail"

    init {
        require(email.isNotEmpty()) { "email cannot be empty" }
    }
}
