package com.weldedor.android.xmediator.core.internal

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Gson adapter that reads and writes a RawConfigValue as its raw JSON tree, through the given Gson.
 */
internal class RawConfigValueAdapter(private val gson: Gson) : TypeAdapter<RawConfigValue>() {
    override fun write(out: JsonWriter, value: RawConfigValue?) {
        if (value == null) {
            out.nullValue()
        } else {
            gson.toJson(value.json, out)
        }
    }

    override fun read(reader: JsonReader): RawConfigValue = RawConfigValue(gson.fromJson(reader, JsonElement::class.java))
}
