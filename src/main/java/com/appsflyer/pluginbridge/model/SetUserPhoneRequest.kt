/*
 * Pairs a country code with a phone number under "setUserPhone".
 */
package com.appsflyer.pluginbridge.model

data class SetUserPhoneRequest(
    val countryCode: String,
    val phoneNumber: String
) : RpcRequest() {

    override val methodName: String = "setUserPhone"

    /**
     * Checks run in order, so when both are empty the countryCode message is the one thrown.
     */
    init {
        require(countryCode.isNotEmpty()) { "countryCode cannot be empty" }
        require(phoneNumber.isNotEmpty()) { "phoneNumber cannot be empty" }
    }
}
