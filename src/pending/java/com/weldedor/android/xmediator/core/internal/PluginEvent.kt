/*
 * Defines an app event serialized under Gson SerializedName keys. The name, source, properties and
 * lifecycle payload come from the constructor, while sub_event is fixed at ad_blocked. Equality
 * and hashing cover all five serialized fields, and a null properties or payload hashes as 0.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

internal class PluginEvent(
    @SerializedName("name")
    private val name: String,
    @SerializedName("source")
    private val source: String,
    properties: JsonObject?,
    lifecyclePayload: LifecyclePayload?
) : AppEventBase() {

    /**
     * Declared as an instance field rather than a constant so that Gson writes it into every
     * serialized event.
     */
    @SerializedName("sub_event")
    private val subEvent = "ad_blocked"

    @SerializedName("properties")
    private val properties: JsonElement? = properties

    @SerializedName("lifecycle_payload")
    private val lifecyclePayload: LifecyclePayload? = lifecyclePayload

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PluginEvent) return false

        if (name != other.name) return false
        if (source != other.source) return false
        if (subEvent != other.subEvent) return false
        if (properties != other.properties) return false
        if (lifecyclePayload != other.lifecyclePayload) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + subEvent.hashCode()
        result = 31 * result + (properties?.hashCode() ?: 0)
        result = 31 * result + (lifecyclePayload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PluginEvent(name=$name, source=$source, subEvent=$subEvent, properties=$properties, lifecyclePayload=$lifecyclePayload)"
    }
}
