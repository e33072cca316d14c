package com.appsflyer.pluginbridge.model

/** Request to set whether this is an update. */
data class SetIsUpdateRequest(val isUpdate: Boolean) : RpcRequest() {
    /**
     * methodName sits outside the constructor, so data-class equals and copy ignore it.
     */
    override val methodName: String = "setIsUpdate"
}
