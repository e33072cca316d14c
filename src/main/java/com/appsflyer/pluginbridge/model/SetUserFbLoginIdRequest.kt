package com.appsflyer.pluginbridge.model

/**
 * Set user's Facebook login ID.
 *
 * @property fbLoginId currently logged in user facebook login ID
 */
data class SetUserFbLoginIdRequest(
    val fbLoginId: Long
) : RpcRequest() {

    /**
     * No init check here, so any Long, including zero or negative, is accepted.
     */
    override val methodName: String = "setUserFbLoginId"
}
