package com.appsflyer.pluginbridge.notifier

import com.appsflyer.pluginbridge.model.RpcEvent
import org.json.JSONObject

/**
 * Turns an SDK event into the JSON string the plugin receives:
 * {"event": name, "data": payload or null, "timestamp": epoch millis, "origin": "android"}.
 * Maps and lists in the payload become JSON objects and arrays.
 */
object RpcEventFormatter {
    fun formatEvent(eventName: String, data: Any?): String {
        val event = RpcEvent(eventName, data)
        return JSONObject()
            .put("event", event.event)
            .put("data", JSONObject.wrap(event.data) ?: JSONObject.NULL)
            .put("timestamp", event.timestamp)
            .put("origin", event.origin)
            .toString()
    }
}
